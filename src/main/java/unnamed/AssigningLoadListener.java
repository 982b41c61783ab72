package unnamed;

import com.valdafen.houbankfinance.ui.account.assign.AssigningFragment;

public class AssigningLoadListener implements com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener {

    final AssigningFragment fragment;

    public AssigningLoadListener(AssigningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setOnLoadListener() {
        // Called by the base fragment when more rows are wanted; fetches the next page.
        fragment.fetchData();
    }
}
