package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.assign.AssignedFragment;

public class AssignedRetryClickListener implements View.OnClickListener {

    final AssignedFragment fragment;

    public AssignedRetryClickListener(AssignedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fetches again from the footer tap, and a failed load has not advanced the page.
        fragment.fetchData();
    }
}
