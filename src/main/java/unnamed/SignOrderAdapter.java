/*
 * Fills each sign order row from an Order: the product name, lock period, formatted invest date
 * and invested amount. The bottom area and the cancel view are hidden.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.account.order.SignFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class SignOrderAdapter extends QuickAdapter {
    final SignFragment                                              fragment;

    public SignOrderAdapter(SignFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object object) {
        // Every item is cast to Order, so any other type throws ClassCastException.
        this.bindOrderView(helper, (Order) object);
    }

    protected void bindOrderView(BaseAdapterHelper helper, Order order) {
        helper.setText(R.id.tv_order_name, order.getFinanceNameMain());
        // The base lock period is a format argument to the lock_unit string. Every row uses the
        // same label_add_money title.
        helper.setText(R.id.tv_base_period, this.fragment.getString(R.string.lock_unit, new Object[] { order.getBaseLockPeriod() }));
        helper.setText(R.id.tv_order_time, FormatUtil.getHBDateFormat(order.getInvestDate()));
        helper.setText(R.id.tv_order_title, this.fragment.getString(R.string.label_add_money));
        helper.setText(R.id.tv_order_value, FormatUtil.getFormateMoney(order.getInvestAmount()));
        // Both views are hidden on every bind, so no row in this list, reused or new, shows the
        // bottom area or the cancel view.
        helper.getView(R.id.layout_bottom).setVisibility(View.GONE);
        helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
    }
}
