package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.Assign;
import com.valdafen.houbankfinance.ui.account.assign.AssignableFragment;

public class AssignableItemClickListener implements AdapterView.OnItemClickListener {

    final AssignableFragment fragment;

    public AssignableItemClickListener(AssignableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads through the parent's adapter so that header and footer positions resolve; a
        // position with no item opens nothing.
        final Assign assign = (Assign) parent.getAdapter().getItem(position);
        if (assign != null) {
            AssignableFragment.openConfirm(fragment,assign);
        }
    }
}
