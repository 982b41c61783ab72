package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.assign.AssignableFragment;

public class AssignableRetryClickListener implements View.OnClickListener {

    final AssignableFragment fragment;

    public AssignableRetryClickListener(AssignableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fetches again from the footer tap, and a failed load has not advanced the page.
        fragment.fetchData();
    }
}
