/*
 * Background task that asks the wallet API for update information, sending a fixed app version
 * string and the android OS type. The response goes to the activity through postUpdate.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.util.UtilParamSet$UpdateParam$OSType;
import com.valdafen.houbankfinance.api.util.UtilParamSet$UpdateParam;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

public class WalletUpdateTask extends BackgroundExecutor.Task {
  final HBWebViewActivity activity;

  public WalletUpdateTask(HBWebViewActivity activity, String id, int delay, String tag) {
    super(id, delay, tag);
    this.activity = activity;
  }

  public void execute() {
    try {
      String osType = String.valueOf(UtilParamSet$UpdateParam$OSType.android);
      UtilParamSet$UpdateParam updateParam = new UtilParamSet$UpdateParam("1.5.13", osType);
      Wallet wallet = Wallet.getInstance(this.activity.getActivity());
      HBWebViewActivity.postUpdate(this.activity, wallet.getUpdate(updateParam));
      return;
    } catch (WalletException e) {
      HBWebViewActivity.postResult(this.activity, e.getResult());
    }
  }
}
