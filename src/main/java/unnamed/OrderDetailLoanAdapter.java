/*
 * Turns each Loan that OrderDetailLoadedRunnable adds to the detail activity into one grid cell,
 * formatting the loan amount and interest as money and passing the period count through a string
 * resource.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Loan;
import com.valdafen.houbankfinance.ui.account.order.OrderDetailActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.List;

/**
 * Grid cells of the loans an order is matched to: amount, interest and periods. Display only.
 */
public class OrderDetailLoanAdapter extends QuickAdapter<Loan> {
    final OrderDetailActivity activity;

    public OrderDetailLoanAdapter(OrderDetailActivity activity, Context context, int layoutId, List<Loan> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Loan loan) {
        helper.setText(R.id.item_amount, FormatUtil.getFormateMoney(loan.getLoanAmount()));
        helper.setText(R.id.item_intree, FormatUtil.getFormateMoney(loan.getInterest()));
        // The period count fills the placeholder of R.string.stage, which is why the adapter holds
        // the activity.
        helper.setText(R.id.item_time, activity.getString(R.string.stage, loan.getLoanPeriods()));
    }

    @Override
    public boolean isEnabled(int position) {
        // Every position reports disabled, so cells ignore clicks and show no press highlight.
        return false;
    }
}
