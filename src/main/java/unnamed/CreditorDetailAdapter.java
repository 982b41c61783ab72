package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.CreditorDetail;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorDetailActivity;

/**
 * Rows are display only, because isEnabled returns false for every position, so taps and selection
 * are ignored.
 */
public class CreditorDetailAdapter extends QuickAdapter {
    final CreditorDetailActivity activity;

    public CreditorDetailAdapter(CreditorDetailActivity activity, Context context, int layoutResId) {
        super(context, layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Items must be CreditorDetail; any other type throws ClassCastException here.
        CreditorDetail detail = (CreditorDetail) item;
        bindItem(helper, detail);
    }

    protected void bindItem(BaseAdapterHelper helper, CreditorDetail detail) {
        // The row's index comes from indexOf, which matches by equals and returns the first hit,
        // so equal details get the same period state. A null value hides the state label.
        CreditorDetailActivity.IndexValue indexValue = CreditorDetailActivity.getIndexValue(activity,CreditorDetailActivity.getDetails(activity).indexOf(detail));
        if(indexValue != null){
            helper.setVisible(R.id.period_state,true);
            helper.setText(R.id.period_state,indexValue.getStateName());
            // The state name is compared with the three localised strings, and a name matching
            // none of them leaves the label colour as it was.
            if(TextUtils.equals(activity.getString(R.string.hb_pfp_overdue),indexValue.getStateName())){
                helper.setTextColor(R.id.period_state,R.color.hb_pfp_tab_no_selected);
            }
            if(TextUtils.equals(activity.getString(R.string.hb_pfp_repayment),indexValue.getStateName())){
                helper.setTextColor(R.id.period_state,R.color.hb_pfp_tab_select);
            }
            if(TextUtils.equals(activity.getString(R.string.hb_pfp_repaid),indexValue.getStateName())){
                helper.setTextColor(R.id.period_state,R.color.hb_my_title);
            }
        }else{
            helper.setVisible(R.id.period_state,false);
        }

        // text color of the row depends on the receipt state code
        if ( TextUtils.equals("1", detail.getReceiptState()) || TextUtils.equals("3", detail.getReceiptState()) || TextUtils.equals("5", detail.getReceiptState()) ) {
            // Every branch colours all ten labels, so a recycled row never keeps a colour from its
            // earlier item.
            helper.setTextColor(R.id.wait_receive_day, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.text_wait_receive_day, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.wait_receive_interest, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.text_wait_receive_interest, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.wait_receive_principal, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.text_wait_receive_principal, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.all_receive_interest, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.text_all_receive_interest, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.all_receive_principal, R.color.hb_pfp_tab_no_selected);
            helper.setTextColor(R.id.text_all_receive_principal, R.color.hb_pfp_tab_no_selected);
        }else if ( TextUtils.equals("0", detail.getReceiptState()) || TextUtils.equals("2", detail.getReceiptState()) || TextUtils.equals("4", detail.getReceiptState())) {
            helper.setTextColor(R.id.wait_receive_day, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.text_wait_receive_day, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.wait_receive_principal, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.text_wait_receive_principal, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.wait_receive_interest, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.text_wait_receive_interest, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.all_receive_interest, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.text_all_receive_interest, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.all_receive_principal, R.color.hb_pfp_tab_select);
            helper.setTextColor(R.id.text_all_receive_principal, R.color.hb_pfp_tab_select);
        } else {
            helper.setTextColor(R.id.wait_receive_day, R.color.hb_my_title);
            helper.setTextColor(R.id.text_wait_receive_day, R.color.hb_my_title);
            helper.setTextColor(R.id.wait_receive_principal, R.color.hb_my_title);
            helper.setTextColor(R.id.text_wait_receive_principal, R.color.hb_my_title);
            helper.setTextColor(R.id.wait_receive_interest, R.color.hb_my_title);
            helper.setTextColor(R.id.text_wait_receive_interest, R.color.hb_my_title);
            helper.setTextColor(R.id.all_receive_interest, R.color.hb_my_title);
            helper.setTextColor(R.id.text_all_receive_interest, R.color.hb_my_title);
            helper.setTextColor(R.id.all_receive_principal, R.color.hb_my_title);
            helper.setTextColor(R.id.text_all_receive_principal, R.color.hb_my_title);
        }
        // Amounts and the day count are set as the item returns them, after the colours and
        // without formatting.
        helper.setText(R.id.all_receive_principal,detail.getNeedReceiptPrincipal());
        helper.setText(R.id.all_receive_interest,detail.getNeedReceiptInterest());
        helper.setText(R.id.wait_receive_principal,detail.getHadReceiptPrincipal());
        helper.setText(R.id.wait_receive_interest,detail.getHadReceiptInterest());
        helper.setText(R.id.wait_receive_day,detail.getNeedReceiptDay());

    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
