package unnamed;

import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.ui.account.order.ReturnedFragment;

/**
 * Runs when the list asks for more rows and loads the next page.
 */
public class ReturnedLoadListener implements BaseSlideFragment.OnLoadListener {
    final ReturnedFragment fragment;

    public ReturnedLoadListener(ReturnedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setOnLoadListener() {
        fragment.fetchData();
    }
}
