package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.account.assign.AssigningFragment;

public class AssigningRetryClickListener implements View.OnClickListener {

    final AssigningFragment fragment;

    public AssigningRetryClickListener(AssigningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fetches again from the footer tap, and a failed load has not advanced the page.
        fragment.fetchData();
    }
}
