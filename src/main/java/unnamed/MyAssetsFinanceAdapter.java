/*
 * List adapter for FinanceEntity rows on the assets screen. Each row shows the entity's name and
 * its used money formatted by FormatUtil, and rows report themselves disabled.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.FinanceEntity;
import com.valdafen.houbankfinance.ui.account.HBMyAssestsActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.List;

public class MyAssetsFinanceAdapter extends QuickAdapter<FinanceEntity> {

	final HBMyAssestsActivity activity;

	public MyAssetsFinanceAdapter(HBMyAssestsActivity activity, Context context, int resItem, List<FinanceEntity> entities) {
		super(context, resItem, entities);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, FinanceEntity item) {
		bindFinanceEntry(helper, item);
	}
	
	protected void bindFinanceEntry(BaseAdapterHelper helper, FinanceEntity finace) {
		
		// The last-row test reads the activity's investment list, not this adapter's own data.
		// With 3 entries, position 2 hides the line and 0 and 1 show it. An empty list gives -1,
		// which no position matches.
		if(helper.getPosition() == HBMyAssestsActivity.getInvestmentList(activity).size()-1){
			helper.setVisible(R.id.agb_financeitem_line, false);
		}
		else{
			// Both branches set the line because row views are reused, so a view that once held
			// the last row would otherwise keep its hidden line.
			helper.setVisible(R.id.agb_financeitem_line, true);
		}
		helper.setText(R.id.tagb_financetype_tv, finace.getFinanceName());
		helper.setText(R.id.tagb_financeused_tv, FormatUtil.getFormateMoney(finace.getFinanceUsedMoney()));
	}

	@Override
	public boolean isEnabled(int position) {
		// false for every position, so the list view treats no row as clickable or selectable.
		return false;
	}

}
