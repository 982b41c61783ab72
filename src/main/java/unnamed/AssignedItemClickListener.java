package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.ui.account.assign.AssignedFragment;

public class AssignedItemClickListener implements AdapterView.OnItemClickListener {

    final AssignedFragment fragment;

    public AssignedItemClickListener(AssignedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Tapping a row in this list does nothing, and rows open no detail view.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
