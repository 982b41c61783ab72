/*
 * Fetches the user's identity authentication state from Wallet on a background executor and passes
 * it, with the authState value given at construction, to the fragment. If the request fails, the
 * fragment is told to show the auth result for that same value instead.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * 异步加载用户认证状态任务.
 */
public class LoadAuthStateTask extends BackgroundExecutor.Task {
    final HBMeFragment fragment;
    /**
     * Passed through unchanged to whichever fragment callback runs.
     */
    final int authState;

    public LoadAuthStateTask(HBMeFragment fragment, String taskName, int taskFlag, String taskGroup, int authState) {
        super(taskName, taskFlag, taskGroup);
        this.fragment = fragment;
        this.authState = authState;
    }

    public void execute() {
        try {
            Wallet wallet = Wallet.getInstance(this.fragment.mContext);
            UserParamSet$ApplyCashParam param = new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(this.fragment.mContext));
            HBMeFragment.invokeOnIdAuthState(this.fragment, wallet.getAuthState(param), authState);
        } catch (WalletException e) {
            // The exception's own result is not used on this path.
            HBMeFragment.invokeShowAuthResult(this.fragment, authState);
        }

    }
}
