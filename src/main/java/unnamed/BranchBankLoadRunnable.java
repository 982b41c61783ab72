/*
 * Applies one page of branch banks to the selector. It ends the pull-to-refresh, appends a
 * non-empty page to the adapter and advances the query through setCurrentAddSelf. An empty page
 * shows the empty view if nothing has loaded yet, or else stops further pulls. A null result
 * reports get__branch_banks_error.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.card.QueryResultBranchBanks;
import com.valdafen.houbankfinance.ui.card.HBBraBankSelectorActivity;

import android.view.View;

public class BranchBankLoadRunnable
        implements Runnable {
    final HBBraBankSelectorActivity activity;
    final QueryResultBranchBanks banks;

    public BranchBankLoadRunnable(HBBraBankSelectorActivity activity, QueryResultBranchBanks banks) {
        this.activity = activity;
        this.banks = banks;
    }

    public void run() {
        HBBraBankSelectorActivity.getListView(this.activity).onRefreshComplete();
        // The dialog is dismissed only for page "1"; later pages end with onRefreshComplete alone.
        if (HBBraBankSelectorActivity.getPageNo(this.activity).equals("1")) {
            HBBraBankSelectorActivity.getLoadingDialog(this.activity).dismiss();
        }
        if (banks != null) {
            System.out.println("json:" + this.banks.getList().size());
            if (this.banks.getList().size() > 0) {
                HBBraBankSelectorActivity.getAdapter(this.activity).addAll(this.banks.getList());
                HBBraBankSelectorActivity.getAdapter(this.activity).notifyDataSetChanged();
                // The page advances only after a non-empty page, so an empty or failed load leaves
                // the same page for the next request.
                HBBraBankSelectorActivity.getQueryParam(this.activity).setCurrentAddSelf();
                HBBraBankSelectorActivity.getListView(this.activity).setVisibility(View.VISIBLE);
                // 已加载全部数据时关闭上拉加载
                if (HBBraBankSelectorActivity.getAdapter(this.activity).getCount() == Integer.parseInt(this.banks.getTotalNum())) {
                    HBBraBankSelectorActivity.getListView(this.activity).setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else if(HBBraBankSelectorActivity.getAdapter(this.activity).getCount() == 0){
                HBBraBankSelectorActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
            }else{
                // An empty page after earlier pages means there are no more rows, so pull-up is
                // turned off.
                HBBraBankSelectorActivity.getListView(this.activity).setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            this.activity.fail(R.string.get__branch_banks_error);
        }
    }
}
