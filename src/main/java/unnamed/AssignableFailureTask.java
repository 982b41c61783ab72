package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.account.assign.AssignableFragment;

public class AssignableFailureTask implements Runnable {

    final AssignableFragment fragment;

    final Result result;

    public AssignableFailureTask(AssignableFragment fragment, Result result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        // Shows the error through the parent activity, then leaves a clickable footer so the same
        // page can be fetched again.
        fragment.getParentActivity().fail(result.getMsg(fragment.mContext));
        fragment.showClickableFootView();
        fragment.setIsRefresh(false);
    }
}
