package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.account.order.SignFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

/**
 * List adapter for signed orders. Every item it receives must be an Order, or convert throws
 * ClassCastException.
 */
public class SignOrderAdapter extends QuickAdapter {
    final SignFragment                                              fragment;

    public SignOrderAdapter(SignFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object object) {
        this.bindOrderView(helper, (Order) object);
    }

    protected void bindOrderView(BaseAdapterHelper helper, Order order) {
        helper.setText(2131296396, order.getFinanceNameMain());
        // The lock period is passed as the single format argument of the string resource.
        helper.setText(2131296398, this.fragment.getString(2131362195, new Object[] { order.getBaseLockPeriod() }));
        helper.setText(2131296397, FormatUtil.getHBDateFormat(order.getInvestDate()));
        helper.setText(2131296399, this.fragment.getString(2131362025));
        helper.setText(2131296356, FormatUtil.getFormateMoney(order.getInvestAmount()));
        // 8 is View.GONE, so both views are hidden on every row of this list.
        helper.getView(2131296402).setVisibility(8);
        helper.getView(2131296400).setVisibility(8);
    }
}
