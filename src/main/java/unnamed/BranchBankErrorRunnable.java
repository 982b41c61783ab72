package unnamed;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.ui.card.HBBraBankSelectorActivity;

public class BranchBankErrorRunnable
        implements Runnable {
    final HBBraBankSelectorActivity activity;
    final Result result;

    public BranchBankErrorRunnable(HBBraBankSelectorActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    /**
     * Ends the pull-up and clears the loading flag for the next load. The loading dialog is only
     * dismissed when the page number is "1".
     */
    public void run() {
        HBBraBankSelectorActivity.getListView(this.activity).onRefreshComplete();
        HBBraBankSelectorActivity.setLoading(this.activity, false);
        if (HBBraBankSelectorActivity.getPageNo(this.activity).equals("1")) {
            HBBraBankSelectorActivity.getLoadingDialog(this.activity).dismiss();
        }
        this.activity.fail(this.result.getMsg(this.activity.mContext));
    }
}
