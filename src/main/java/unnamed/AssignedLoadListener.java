package unnamed;

import com.valdafen.houbankfinance.ui.account.assign.AssignedFragment;

public class AssignedLoadListener implements com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener {

    final AssignedFragment fragment;

    public AssignedLoadListener(AssignedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setOnLoadListener() {
        // Called by the base fragment when more rows are wanted; fetches the next page.
        fragment.fetchData();
    }
}
