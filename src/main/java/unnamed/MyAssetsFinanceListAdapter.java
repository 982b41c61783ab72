/*
 * List adapter for FinanceEntity rows in the assets screen's cash list. Each row shows the
 * entity's name and its used money as formatted by FormatUtil, and no row is enabled.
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

public class MyAssetsFinanceListAdapter extends QuickAdapter<FinanceEntity> {
	
	final HBMyAssestsActivity activity;
	
	public MyAssetsFinanceListAdapter(HBMyAssestsActivity activity, Context context, int resItem, List<FinanceEntity> entities) {
		super(context, resItem, entities);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, FinanceEntity item) {
		bindFinanceEntry(helper, item);
	}
	
	protected void bindFinanceEntry(BaseAdapterHelper helper, FinanceEntity finace) {
		// The last index is taken from the activity's cash list rather than from this adapter's
		// data. With 2 cash entries, position 1 drops the line. An empty list yields -1, so every
		// row keeps it.
		if(helper.getPosition() == HBMyAssestsActivity.getCashList(activity).size()-1){
			helper.setVisible(R.id.agb_financeitem_line, false);
		}
		else{
			// Set explicitly as well, since a recycled view from the final row would otherwise
			// stay without its line.
			helper.setVisible(R.id.agb_financeitem_line, true);
		}
		helper.setText(R.id.tagb_financetype_tv, finace.getFinanceName());
		helper.setText(R.id.tagb_financeused_tv, FormatUtil.getFormateMoney(finace.getFinanceUsedMoney()));
	}

	@Override
	public boolean isEnabled(int position) {
		// Returns false for any position, so rows cannot be clicked or selected.
		return false;
	}

}
