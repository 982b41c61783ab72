package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.ui.account.order.NonPaidFragment;

/**
 * A long press on an unpaid order remembers its row id and asks whether to cancel it.
 */
public class NonPaidItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final NonPaidFragment fragment;

    public NonPaidItemLongClickListener(NonPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Read through the parent's adapter, so the footer position yields null and is ignored.
        NoPayStateEntity entity = (NoPayStateEntity) parent.getAdapter().getItem(position);
        if (entity == null) {
            return false;
        }
        NonPaidFragment.accessSelectedId(fragment, entity.get_id());
        NonPaidFragment.accessDialog(fragment).show();
        return true;
    }
}
