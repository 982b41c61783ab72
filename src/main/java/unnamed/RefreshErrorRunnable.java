/*
 * Reports a failed account load: the pull-to-refresh indicator is closed first, then the result's
 * message, resolved with the fragment's context, is shown through fail.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.HBMeFragment;

/**
 * 错误请求.
 */
public class RefreshErrorRunnable implements Runnable {
    final HBMeFragment fragment;
    final Result result;

    public RefreshErrorRunnable(HBMeFragment fragment, Result result) {
        this.fragment = fragment;
        this.result = result;
    }

    public void run() {
        HBMeFragment.getScrollView(this.fragment).onRefreshComplete();
        this.fragment.fail(this.result.getMsg(this.fragment.mContext));
    }
}
