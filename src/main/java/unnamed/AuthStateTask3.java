/*
 * Background task for HBFinanceDetailActivity that makes two wallet calls in a row, both for the
 * user id stored in SharedPreferences. The first fetches the ID authentication state, and the
 * second asks whether this is a first purchase of the current plan id. Each answer is handed to
 * the activity through its own dispatch method.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$GetIsFirstBuyParam;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AuthStateTask3 extends BackgroundExecutor.Task {
    final HBFinanceDetailActivity activity;

    public AuthStateTask3(HBFinanceDetailActivity hBFinanceDetailActivity, String str, int i, String str2) {
        super(str, i, str2);
        this.activity = hBFinanceDetailActivity;
    }

    @Override
    public void execute() {
        try {
            HBFinanceDetailActivity.dispatchIdAuthState(this.activity, Wallet.getInstance(this.activity.mContext).getAuthState(new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(this.activity.mContext))));
            // This runs only if the auth-state call returned without throwing. A WalletException
            // from either call skips the rest and goes to dispatchResult.
            HBFinanceDetailActivity.dispatchNoviceResult(this.activity, Wallet.getInstance(this.activity.mContext).getIsFirstBuy(new UserParamSet$GetIsFirstBuyParam(SharedPreferencesUtil.getUserId(this.activity.getApplicationContext()), HBFinanceDetailActivity.getCurrentPlanId(this.activity))));
        } catch (WalletException e) {
            HBFinanceDetailActivity.dispatchResult(this.activity, e.getResult());
        }
    }
}
