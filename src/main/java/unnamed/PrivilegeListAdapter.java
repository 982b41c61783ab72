/*
 * Binds Privilege records into list rows. Each row has an optional month header, the formatted
 * principal and a source line. A record with operation type 0 uses the main colours and its source
 * description. Any other type is greyed out, its source line replaced by the privilege_used text,
 * followed by a coloured income phrase.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Privilege;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;

public class PrivilegeListAdapter extends QuickAdapter {

    private final HBPrivilegeActivity activity;

    public PrivilegeListAdapter(HBPrivilegeActivity activity, Context context, int i) {
        super(context, i);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Every item is cast to Privilege, so the adapter must hold only Privilege objects; any
        // other type throws ClassCastException.
        this.bindPrivilegeView(helper, (Privilege) item);
    }

    protected void bindPrivilegeView(BaseAdapterHelper helper, Privilege privilege) {
        helper.getView(R.id.tv_head).setVisibility(View.GONE);
        // The header's visibility is set from isShowHead on every bind, so a reused row does not
        // keep an earlier item's header state.
        if (privilege.isShowHead()) {
            helper.getView(R.id.tv_head).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_head).setVisibility(View.GONE);
        }

        // opsDaytime is read with "yyyy-MM-dd HH:mm:ss". The header shows only its month and the
        // time line only its date part.
        helper.setText(R.id.tv_head, FormatUtil.parseDate(privilege.getOpsDaytime(), "yyyy-MM-dd HH:mm:ss", "MM月"));
        helper.setText(R.id.tv_privilege_money, FormatUtil.getFormateMoney(privilege.getPrincipalUse()));
        helper.setText(R.id.tv_privilege_source, privilege.getSourceDesc());
        if (privilege.getOpsType() == 0) {
            helper.setTextColor(R.id.tv_privilege_money, R.color.hb_main_color);
            helper.setTextColor(R.id.tv_privilege_unit, R.color.hb_main_color);
            helper.setTextColor(R.id.tv_privilege_source, R.color.text_black);
            helper.setText(R.id.tv_privilege_source, privilege.getSourceDesc());
            helper.setText(R.id.tv_privilege_time, FormatUtil.parseDate(privilege.getOpsDaytime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_privilege_source, activity.getResources().getString(R.string.privilege_used));
            helper.setTextColor(R.id.tv_privilege_money, R.color.text_color_deprecate);
            helper.setTextColor(R.id.tv_privilege_unit, R.color.text_color_deprecate);
            helper.setTextColor(R.id.tv_privilege_source, R.color.hint_text_color);
            helper.setText(R.id.tv_privilege_time, FormatUtil.parseDate(privilege.getOpsDaytime(), 
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            // The colour span covers characters 4 up to 4 plus the income text's length in the
            // period_income string. For a 5-character income, that is indices 4 to 9.
            String income = FormatUtil.getFormateMoney(privilege.getIncome());
            ((TextView) helper.getView(R.id.tv_privilege_source)).append(
                    TextStyleUtil.getColorSpan(
                            activity.getString(R.string.period_income, income), 
                            R.color.hb_main_color, 
                            activity.getApplicationContext(), 
                            4, 
                            4 + income.length()));
        }

    }
}
