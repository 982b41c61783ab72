package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.MyAccumulatedIncome.MyCurrIncome;
import com.valdafen.houbankfinance.ui.account.HBMyIncomeActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for current-income rows on the income screen. Each row shows the income's full name
 * and its amount formatted by FormatUtil. The divider is hidden on the last row, judged against a
 * second list the adapter keeps.
 */
public class MyCurrIncomeAdapter extends QuickAdapter<MyCurrIncome> {

	final HBMyIncomeActivity activity;
	
	/**
	 * Used only for the last-row test. It is the fifth constructor argument, separate from the
	 * list handed to the superclass for the rows themselves.
	 */
	final ArrayList<MyCurrIncome> currIncomes;

	public MyCurrIncomeAdapter(HBMyIncomeActivity activity, Context context, int resItem, List<MyCurrIncome> currIncomes, ArrayList<MyCurrIncome> currIncomes2) {
		super(context, resItem, currIncomes);
		this.activity = activity;
		this.currIncomes = currIncomes2;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, MyCurrIncome item) {
		bindCurrIncome(helper, item);
	}
	
	protected void bindCurrIncome(BaseAdapterHelper helper, MyCurrIncome currIncome) {
		// With currIncomes holding 4 items, position 3 hides the line. If currIncomes is empty the
		// target is -1 and every row keeps it.
		if(helper.getPosition() == currIncomes.size()-1){
			helper.setVisible(R.id.agb_financeitem_line, false);
		}
		else{
			// The else branch matters because views are reused, and a view last used for the final
			// row would keep the line hidden.
			helper.setVisible(R.id.agb_financeitem_line, true);
		}
		helper.setText(R.id.tagb_financetype_tv, currIncome.getFullName());
		helper.setText(R.id.tagb_financeused_tv, FormatUtil.getFormateMoney(currIncome.getIncomeAmount()));
	}

	@Override
	public boolean isEnabled(int position) {
		// Disabled for all positions, so tapping a row does nothing.
		return false;
	}
	
}
