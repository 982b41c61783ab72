package unnamed;

import android.content.Context;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Assign;
import com.valdafen.houbankfinance.ui.account.assign.AssignedFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class AssignedAdapter extends QuickAdapter{

    final AssignedFragment fragment;

    public AssignedAdapter(AssignedFragment fragment, Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Items must be Assign; any other type throws ClassCastException here.
        Assign assign = (Assign) item;
        bindItem(helper,assign);
    }

    protected void bindItem(final BaseAdapterHelper helper, Assign assign) {
        helper.setText(R.id.assignable_product_name, assign.getFinanceName());
        helper.setText(R.id.assignable_order_id, assign.getOrderId());
        helper.setText(R.id.assignable_principal, FormatUtil.getFormateMoney(assign.getOrderValue()));//本金
        helper.setText(R.id.assignable_earnings, FormatUtil.getFormateMoney(assign.getEarnInterest()));//预期收益
        helper.setText(R.id.assignable_money, FormatUtil.getFormateMoney(assign.getInvestAmount()));//出让金额
        helper.setText(R.id.assignable_deadline, assign.getTotalNum());//出让期限
        helper.setText(R.id.assignable_purchase_time, FormatUtil.getHBDateFormat(assign.getCreateDate()));//购买时间
        // The completion date fills the shared assign_time slot, and its label is made visible on
        // every bind.
        helper.setText(R.id.assign_time, FormatUtil.getHBDateFormat(assign.getAssignCompleteDate()));//出让完成时间
        helper.getView(R.id.tv_assign_time).setVisibility(View.VISIBLE);//出让完成时间
        // Every row in this list reads as already transferred, whatever the item holds.
        helper.setText(R.id.assigned_result, fragment.getString(R.string.already_transferred));//出让结果
    }
}
