package unnamed;

import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.ui.account.order.ReturningFragment;

/**
 * Runs when the list asks for more rows and loads the next page.
 */
public class ReturningLoadListener implements BaseSlideFragment.OnLoadListener {
    final ReturningFragment fragment;

    public ReturningLoadListener(ReturningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setOnLoadListener() {
        fragment.fetchData();
    }
}
