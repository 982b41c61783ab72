/*
 * Binds each Deal in the payment list to its row, always as an outgoing amount with a minus sign
 * and black text whatever the deal's type. Each row also gets an optional month header, the fund
 * type and the transaction date in two formats.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Deal;
import com.valdafen.houbankfinance.ui.account.deal.DealPayFragment;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class DealPayAdapter extends QuickAdapter {
	public DealPayAdapter(DealPayFragment fragment, Context context, int layoutResId) {
		super(context, layoutResId);
		this.fragment = fragment;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		bindDealPay(helper, (Deal) item);
	}

	protected void bindDealPay(BaseAdapterHelper helper, Deal dl) {
		helper.getView(R.id.hg_deal_list_item_head).setVisibility(View.GONE);
        // Rows are recycled, so visibility is set in both branches and no header state carries
        // over from a previous row.
        if(dl.getIsShowHead()){
        	helper.getView(R.id.hg_deal_list_item_head).setVisibility(View.VISIBLE);
        }else{
        	helper.getView(R.id.hg_deal_list_item_head).setVisibility(View.GONE);
        }
    	helper.setTextColor(R.id.hg_deal_list_item_money, R.color.background_black);
		helper.setText(R.id.hg_deal_list_item_money, fragment.getString(R.string.money_unit, "- "+ FormatUtil.getFormateMoney(dl.getAmount())));
		// The date must be in yyyy/MM/dd form. The header gets the two-digit month followed by 月,
		// and the day line gets yyyy-MM-dd.
		helper.setText(R.id.hg_deal_list_item_monthYear, FormatUtil.parseDate(dl.getTransDate(), "yyyy/MM/dd", "MM月"));
    	helper.setText(R.id.hg_deal_list_item_type, dl.getFundType());
    	helper.setText(R.id.hg_deal_list_item_day, FormatUtil.parseDate(dl.getTransDate(), "yyyy/MM/dd", "yyyy-MM-dd"));

		}

	final DealPayFragment fragment;
}
