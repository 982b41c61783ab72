/*
 * Runnable that shows a fetched credit contract: for a non-null result, the agreement text opens
 * as web content under the credit_contract title.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.ui.immediate_access.HBInvestmentCreditActivity;

public class CreditContractResultHandler
  implements Runnable
{
  final HBInvestmentCreditActivity activity;
  final ContractResult result;

  public CreditContractResultHandler(HBInvestmentCreditActivity activity, ContractResult result)
  {
    this.activity = activity;
    this.result = result;
  }

  public void run()
  {
    if (result != null)
    {
      activity.showWebContent(activity.getString(R.string.credit_contract), result.getAgreement());
    }
    // The flag is reset even for a null result, so the next contract tap is still accepted.
    HBInvestmentCreditActivity.setHasMore(activity, true);
  }
}
