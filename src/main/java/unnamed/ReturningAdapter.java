package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.account.order.ReturningFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

/**
 * List adapter for orders being repaid: the same row as the signed orders, with the investment
 * state (matched amount, investing, or refused) shown under it.
 */
public class ReturningAdapter extends QuickAdapter<Order> {
    final ReturningFragment fragment;

    public ReturningAdapter(ReturningFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Order order) {
        helper.setText(R.id.tv_order_name, order.getFinanceNameMain());
        helper.setText(R.id.tv_base_period, fragment.getString(R.string.lock_unit, order.getBaseLockPeriod()));
        helper.setText(R.id.tv_order_time, FormatUtil.getHBDateFormat(order.getInvestDate()));
        helper.setText(R.id.tv_order_title, fragment.getString(R.string.label_add_money));
        helper.setText(R.id.tv_order_value, FormatUtil.getFormateMoney(order.getInvestAmount()));
        helper.getView(R.id.layout_bottom).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
        // The pre-matched amount carries the state: a positive amount, "0" investing, "-1" refused.
        ReturningFragment.setStatusText(fragment, (TextView) helper.getView(R.id.item_state),
                order.getPreMatchAmount());
    }
}
