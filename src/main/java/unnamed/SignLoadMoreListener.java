/*
 * Serves as the load-more callback of the sign order list, calling fetchData on the fragment
 * whenever the list asks for more.
 */
package unnamed;

import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.ui.account.order.SignFragment;

public class SignLoadMoreListener implements BaseSlideFragment.OnLoadListener {
    final SignFragment fragment;

    public SignLoadMoreListener(SignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setOnLoadListener() {
        fragment.fetchData();
    }
}
