/*
 * Finishes setting up the financial fragment after its first layout pass: it sets up refresh,
 * sizes the banner and text, redraws, refreshes the banner, then unregisters itself.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.valdafen.houbankfinance.ui.HBFinancialFragment;

/**
 * 首次布局完成后初始化视图, 随后解除监听.
 */
public class FinancialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HBFinancialFragment fragment;

    public FinancialLayoutListener(HBFinancialFragment fragment) {
        this.fragment = fragment;
    }

    public void onGlobalLayout() {
        HBFinancialFragment.setupRefreshOf(fragment);
        HBFinancialFragment.initBannerHeightOf(fragment);
        HBFinancialFragment.computeTextSizesOf(fragment);
        //刷新布局
        fragment.refreshView();
        HBFinancialFragment.getBannerView(fragment).refreshBannerView(null);
        //解除注册.
        HBFinancialFragment.getRootView(fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
