package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Assign;
import com.valdafen.houbankfinance.ui.account.assign.AssignableFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class AssignableAdapter extends QuickAdapter {

    final AssignableFragment fragment;


    public AssignableAdapter(AssignableFragment fragment, Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Items must be Assign; any other type throws ClassCastException here.
        Assign assign = (Assign) item;
        bindItem(helper,assign);
    }

    /**
     * Money fields go through getFormateMoney and dates through getHBDateFormat, while the term
     * from getTotalNum is shown as returned. The view ids are shared with the other assign lists.
     */
    protected void bindItem(final BaseAdapterHelper helper, Assign assign) {
        helper.setText(R.id.assignable_product_name, assign.getFinanceName());
        helper.setText(R.id.assignable_order_id, assign.getOrderId());
        helper.setText(R.id.assignable_principal, FormatUtil.getFormateMoney(assign.getOrderValue()));//本金
        helper.setText(R.id.assignable_earnings, FormatUtil.getFormateMoney(assign.getEarnInterest()));//预期收益
        helper.setText(R.id.assignable_money, FormatUtil.getFormateMoney(assign.getInvestAmount()));//出让金额
        helper.setText(R.id.assignable_deadline, assign.getTotalNum());//出让期限
        helper.setText(R.id.assignable_purchase_time, FormatUtil.getHBDateFormat(assign.getCreateDate()));//购买时间
    }
}
