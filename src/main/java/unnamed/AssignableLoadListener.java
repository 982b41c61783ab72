package unnamed;

import com.valdafen.houbankfinance.ui.account.assign.AssignableFragment;

public class AssignableLoadListener implements com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener {

    final AssignableFragment fragment;

    public AssignableLoadListener(AssignableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setOnLoadListener() {
        // Called by the base fragment when more rows are wanted; fetches the next page.
        fragment.fetchData();
    }
}
