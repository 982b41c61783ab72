/*
 * Opens a tapped banner item's page with sharing, by passing the item's title and URL to the
 * fragment's host activity.
 */
package unnamed;

import com.valdafen.houbankfinance.ui.HBFinancialFragment;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.views.HBBannerView;

/**
 * Banner网页监听.
 */
public class BannerUrlListener implements HBBannerView.OnItemUrlListener {
    final HBFinancialFragment fragment;

    public BannerUrlListener(HBFinancialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity is cast to MainActivity, so the fragment must be attached to a
     * MainActivity for this to succeed.
     */
    @Override
    public void itemUrlListener(String url, String title) {
        ((MainActivity)this.fragment.getActivity()).showWebPageWithShare(title, url);
    }
}
