package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.ui.account.order.NonPaidFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.List;

/**
 * List adapter for the unpaid orders kept on the device: product, lock period, date and amount,
 * with a button that goes back to the purchase to pay it.
 */
public class NonPaidAdapter extends QuickAdapter<NoPayStateEntity> {
    final NonPaidFragment fragment;

    public NonPaidAdapter(NonPaidFragment fragment, Context context, int layoutId, List<NoPayStateEntity> data) {
        super(context, layoutId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, NoPayStateEntity item) {
        helper.setText(R.id.tv_order_name, item.getFiance_name());
        helper.setText(R.id.tv_base_period, fragment.getString(R.string.lock_unit, item.getLocked_time()));
        helper.setText(R.id.tv_order_time, item.getPurchase_date());
        helper.setText(R.id.tv_order_value, FormatUtil.getFormateMoney(item.getInput_money()));
        // A new listener on every bind, so a recycled row pays the order it now shows.
        helper.setOnClickListener(R.id.PayButton, new NonPaidPayClickListener(fragment, item));
    }
}
