/*
 * Background task that fetches the contract for one credit. It reads the contract parameter held
 * by the activity, sends it to the wallet's depositContractParam and passes the ContractResult to
 * onContractResult. If a WalletException is thrown, its result goes to onResult instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class CreditContractParamTask extends BackgroundExecutor.Task
{
  final HBInvestmentCreditActivity activity;

  public CreditContractParamTask(HBInvestmentCreditActivity activity, String id, int priority, String group)
  {
    super(id, priority, group);
    this.activity = activity;
  }

  public void execute()
  {
    try
    {
      Wallet wallet = Wallet.getInstance(activity.mContext);
      // The parameter is read when the task runs, so whatever the activity holds at that moment is
      // what gets sent.
      ContractResult result = wallet.depositContractParam(HBInvestmentCreditActivity.getContractParam(activity));
      HBInvestmentCreditActivity.onContractResult(activity, result);
    }
    catch (WalletException e)
    {
      HBInvestmentCreditActivity.onResult(activity, e.getResult());
    }
  }
}
