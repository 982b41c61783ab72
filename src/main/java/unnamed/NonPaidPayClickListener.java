package unnamed;

import android.content.Intent;
import android.view.View;

import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.ui.account.order.NonPaidFragment;

/**
 * The pay button of an unpaid order row: reopens the purchase with the kept order, which the
 * purchase screen reads from EXTRA_NON_PAY.
 */
public class NonPaidPayClickListener implements View.OnClickListener {
    final NonPaidFragment fragment;
    final NoPayStateEntity entity;

    public NonPaidPayClickListener(NonPaidFragment fragment, NoPayStateEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), HBPurchaseActivity.class);
        intent.putExtra("INTENT_CATEGORY_ID", entity.getFinace_id());
        intent.putExtra("INTENT_FIANCE_NAME_MAIN", entity.getFiance_name());
        intent.putExtra(HBPurchaseActivity.EXTRA_LOCKED_TIME, entity.getLocked_time());
        intent.putExtra(HBPurchaseActivity.EXTRA_NON_PAY, entity);
        // Started from the host activity with code 1, so OrderFragmentActivity refreshes the
        // unpaid and returning tabs after a payment.
        fragment.getActivity().startActivityForResult(intent, 1);
    }
}
