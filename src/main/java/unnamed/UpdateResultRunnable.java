package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.more.MoreFragment;

/**
 * Shows a failed version check of the more page on the main thread; the message shows only when
 * the user asked for the check.
 */
public class UpdateResultRunnable implements Runnable {
    final MoreFragment fragment;
    final Result result;

    public UpdateResultRunnable(MoreFragment fragment, Result result) {
        this.fragment = fragment;
        this.result = result;
    }

    public void run() {
        MoreFragment.getProgressDialog(fragment).dismiss();
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (MoreFragment.isCheckingUpdate(fragment)) {
            activity.fail(result.getMsg(activity));
        }
        MoreFragment.setCheckingUpdate(fragment, false);
    }
}
