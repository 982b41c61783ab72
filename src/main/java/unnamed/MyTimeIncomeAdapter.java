/*
 * List adapter for time-income rows on the income screen. Each row shows the income's full name
 * and its amount formatted by FormatUtil. The divider is dropped on the last row, measured against
 * a separate list the adapter stores.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.MyAccumulatedIncome.MyTimeIncome;
import com.valdafen.houbankfinance.ui.account.HBMyIncomeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTimeIncomeAdapter extends QuickAdapter<MyTimeIncome> {

	final HBMyIncomeActivity activity;

	/**
	 * Read only by the last-row check. It is the fifth constructor argument, distinct from the
	 * list given to the superclass that supplies the rows.
	 */
	final ArrayList<MyTimeIncome> timeIncomes;

	public MyTimeIncomeAdapter(HBMyIncomeActivity activity, Context context, int resItem, List<MyTimeIncome> timeIncomes, ArrayList<MyTimeIncome> timeIncomes2) {
		super(context, resItem, timeIncomes);
		this.activity = activity;
		this.timeIncomes = timeIncomes2;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, MyTimeIncome item) {
		bindTimeIncome(helper, item);
	}
	
	protected void bindTimeIncome(BaseAdapterHelper helper, MyTimeIncome timeIncome) {
		// If timeIncomes has 3 items, position 2 hides the line. With timeIncomes empty the target
		// becomes -1, and every row shows its line.
		if(helper.getPosition() == timeIncomes.size()-1){
			helper.setVisible(R.id.agb_financeitem_line, false);
		}
		else{
			// Row views are reused, so this branch restores the line on a view that previously
			// showed the final row.
			helper.setVisible(R.id.agb_financeitem_line, true);
		}
		helper.setText(R.id.tagb_financetype_tv, timeIncome.getFullName());
		helper.setText(R.id.tagb_financeused_tv, FormatUtil.getFormateMoney(timeIncome.getIncomeAmount()));
	}

	@Override
	public boolean isEnabled(int position) {
		// false for every position, so the list offers no clickable rows.
		return false;
	}
	
}
