package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.account.order.ReturnedFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

/**
 * List adapter for returned orders: product, lock period, purchase date, amount and income, with a
 * button that buys the same product again.
 */
public class ReturnedAdapter extends QuickAdapter<Order> {
    final ReturnedFragment fragment;

    public ReturnedAdapter(ReturnedFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Order order) {
        helper.setText(R.id.tv_order_name, order.getFinanceNameMain());
        helper.setText(R.id.tv_base_period, fragment.getString(R.string.lock_unit, order.getBaseLockPeriod()));
        helper.setText(R.id.tv_order_time, FormatUtil.getHBDateFormat(order.getInvestDate()));
        helper.setText(R.id.tv_order_value, FormatUtil.getFormateMoney(order.getInvestAmount()));
        helper.setText(R.id.income_tv, FormatUtil.getFormateMoney(order.getIncome()));
        // A new listener on every bind, so a recycled row buys the order it now shows.
        helper.setOnClickListener(R.id.investment_bt, new ReturnedPurchaseClickListener(fragment, order));
    }
}
