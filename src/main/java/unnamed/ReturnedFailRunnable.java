package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.order.ReturnedFragment;

/**
 * Shows the server message for a failed page, then offers the retry footer and clears the refresh
 * flag.
 */
public class ReturnedFailRunnable implements Runnable {
    final ReturnedFragment fragment;
    final Result result;

    public ReturnedFailRunnable(ReturnedFragment fragment, Result result) {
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
