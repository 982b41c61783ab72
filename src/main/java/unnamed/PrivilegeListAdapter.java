package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Privilege;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

/**
 * List adapter for privilege records. Every item must be a Privilege, or convert throws
 * ClassCastException.
 */
public class PrivilegeListAdapter extends QuickAdapter {

    private final HBPrivilegeActivity activity;

    public PrivilegeListAdapter(HBPrivilegeActivity activity, Context context, int i) {
        super(context, i);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        this.bindPrivilegeView(helper, (Privilege) item);
    }

    protected void bindPrivilegeView(BaseAdapterHelper helper, Privilege privilege) {
        helper.getView(2131296430).setVisibility(8);
        // 0 is View.VISIBLE and 8 is View.GONE. The head view shows only on rows flagged as a
        // head.
        if (privilege.isShowHead()) {
            helper.getView(2131296430).setVisibility(0);
        } else {
            helper.getView(2131296430).setVisibility(8);
        }

        // The head shows the month, parsed from a "yyyy-MM-dd HH:mm:ss" timestamp.
        helper.setText(2131296430, FormatUtil.parseDate(privilege.getOpsDaytime(), "yyyy-MM-dd HH:mm:ss", "MM月"));
        helper.setText(2131296433, FormatUtil.getFormateMoney(privilege.getPrincipalUse()));
        helper.setText(2131296436, privilege.getSourceDesc());
        // Type 0 keeps the source description. Any other type replaces it with a fixed string and
        // appends an income line.
        if (privilege.getOpsType() == 0) {
            helper.setTextColor(2131296433, 2131230760);
            helper.setTextColor(2131296432, 2131230760);
            helper.setTextColor(2131296436, 2131230780);
            helper.setText(2131296436, privilege.getSourceDesc());
            helper.setText(2131296437, FormatUtil.parseDate(privilege.getOpsDaytime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        } else {
            helper.setText(2131296436, activity.getResources().getString(2131362285));
            helper.setTextColor(2131296433, 2131230781);
            helper.setTextColor(2131296432, 2131230781);
            helper.setTextColor(2131296436, 2131230765);
            helper.setText(2131296437, FormatUtil.parseDate(privilege.getOpsDaytime(), 
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            // The span colours characters 4 to 4 plus the income length, so the income must begin
            // at index 4 of the formatted string. For example, "1,200.00" covers characters 4 to
            // 12.
            String income = FormatUtil.getFormateMoney(privilege.getIncome());
            ((TextView) helper.getView(2131296436)).append(
                    TextStyleUtil.getColorSpan(
                            activity.getString(2131362258, income), 
                            2131230760, 
                            activity.getApplicationContext(), 
                            4, 
                            4 + income.length()));
        }

    }
}
