package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.order.ReturningFragment;

/**
 * Shows the server message for a failed page, then offers the retry footer and clears the refresh
 * flag.
 */
public class ReturningFailRunnable implements Runnable {
    final ReturningFragment fragment;
    final Result result;

    public ReturningFailRunnable(ReturningFragment fragment, Result result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.getParentActivity().fail(this.result.getMsg(fragment.mContext));
        fragment.showClickableFootView();
        fragment.setIsRefresh(false);
    }
}
