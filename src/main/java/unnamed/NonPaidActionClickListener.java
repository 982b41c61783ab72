package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.order.NonPaidFragment;

/**
 * Buttons of the cancel-order dialog. Both close it; only the second one (dialog_commit) deletes
 * the selected unpaid order and reloads the list.
 */
public class NonPaidActionClickListener implements View.OnClickListener {
    final NonPaidFragment fragment;

    public NonPaidActionClickListener(NonPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NonPaidFragment.accessDialog(fragment).dismiss();
        if (v.getId() == R.id.updatecancel) {
            NonPaidFragment.accessDeleteAndRefresh(fragment);
        }
    }
}
