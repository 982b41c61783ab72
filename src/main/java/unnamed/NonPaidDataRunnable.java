package unnamed;

import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.ui.account.order.NonPaidFragment;

import java.util.List;

/**
 * Applies one page (up to 10 rows) of unpaid orders read from the local store. A null page, which
 * the store returns when the read fails, offers the clickable footer for a retry.
 */
public class NonPaidDataRunnable implements Runnable {
    final NonPaidFragment fragment;
    final List<NoPayStateEntity> datas;

    public NonPaidDataRunnable(NonPaidFragment fragment, List<NoPayStateEntity> datas) {
        this.fragment = fragment;
        this.datas = datas;
    }

    @Override
    public void run() {
        if (datas != null) {
            if (datas.size() <= 0) {
                // An empty page shows the empty view if nothing is loaded; otherwise the footer goes.
                if (NonPaidFragment.accessNonPayList(fragment).size() == 0) {
                    fragment.showNullView();
                } else {
                    fragment.removeFootView();
                }
                fragment.setRefreshable(false);
                return;
            }
            NonPaidFragment.accessNonPayList(fragment).addAll(datas);
            NonPaidFragment.accessAdapter(fragment).addAll(datas);
            NonPaidFragment.accessNextPageIndex(fragment);
            // A page shorter than 10 is the last one.
            if (datas.size() < 10) {
                fragment.removeFootView();
                fragment.setRefreshable(false);
                return;
            }
        } else {
            fragment.showClickableFootView();
        }
        fragment.setIsRefresh(false);
    }
}
