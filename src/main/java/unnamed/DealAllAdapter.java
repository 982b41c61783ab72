/*
 * Binds each Deal in the all-transactions list to its row: an optional month header, a signed
 * amount, the fund type and the transaction date in two formats. Type "1" shows a plus sign in the
 * main colour; any other type, null included, shows a minus sign in black.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Deal;
import com.valdafen.houbankfinance.ui.account.deal.DealAllFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class DealAllAdapter extends QuickAdapter {
	public DealAllAdapter(DealAllFragment fragment, Context context, int layoutResId) {
		super(context, layoutResId);
		this.fragment = fragment;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		bindDeal(helper, (Deal) item);
	}

	protected void bindDeal(BaseAdapterHelper helper, Deal dl) {
		helper.getView(R.id.hg_deal_list_item_head).setVisibility(View.GONE);
        // Rows are recycled, so visibility is set in both branches rather than only when a header
        // is wanted.
        if(dl.getIsShowHead()){
        	helper.getView(R.id.hg_deal_list_item_head).setVisibility(View.VISIBLE);
        }else{
        	helper.getView(R.id.hg_deal_list_item_head).setVisibility(View.GONE);
        }
        // TextUtils.equals treats a null type as not equal to "1", so a null type falls to the
        // minus branch.
        if(TextUtils.equals(dl.getType(), "1")){
    		helper.setTextColor(R.id.hg_deal_list_item_money, R.color.hb_main_color);
    		helper.setText(R.id.hg_deal_list_item_money, fragment.getString(R.string.money_unit, "+ " + FormatUtil.getFormateMoney(dl.getAmount())));
    	}else{
    		helper.setTextColor(R.id.hg_deal_list_item_money, R.color.background_black);
    		helper.setText(R.id.hg_deal_list_item_money, fragment.getString(R.string.money_unit, "- "+ FormatUtil.getFormateMoney(dl.getAmount())));
    	}
    	helper.setText(R.id.hg_deal_list_item_type, dl.getFundType());
    	// The date must be in yyyy/MM/dd form. The header gets the two-digit month followed by 月,
    	// and the day line gets yyyy-MM-dd.
    	helper.setText(R.id.hg_deal_list_item_monthYear, FormatUtil.parseDate(dl.getTransDate(), "yyyy/MM/dd", "MM月"));
    	helper.setText(R.id.hg_deal_list_item_day, FormatUtil.parseDate(dl.getTransDate(), "yyyy/MM/dd", "yyyy-MM-dd"));
	}

	final DealAllFragment fragment;
}
