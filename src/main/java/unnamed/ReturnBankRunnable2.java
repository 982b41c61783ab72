/*
 * Delivers a loaded return bank to the apply-cash screen. It dismisses the loading dialog, then
 * calls fillReturnBank, the same method ReturnBankErrorRunnable2 calls with null.
 */
package unnamed;

import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

public class ReturnBankRunnable2
  implements Runnable
{
  final HBApplyCashActivity activity;
  final ReturnBank bank;
  
  public ReturnBankRunnable2(HBApplyCashActivity activity, ReturnBank bank)
  {
    this.activity = activity;
    this.bank = bank;
  }
  
  public void run()
  {
    HBApplyCashActivity.getLoadingDialog(this.activity).dismiss();
    HBApplyCashActivity.fillReturnBank(this.activity, this.bank);
  }
}
