/*
 * List adapter for time-investment rows on the total-assets screen. Each row shows the
 * investment's full name and its plan amount formatted by FormatUtil. The last row loses its
 * divider, determined from a second list held in a field.
 */
package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.MyTotalAsset.MyTimeInvest;
import com.valdafen.houbankfinance.ui.account.HBMyTotalAssestsActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTimeInvestAdapter extends QuickAdapter<MyTimeInvest> {

	final HBMyTotalAssestsActivity activity;

	/**
	 * Serves only the last-row test. It comes from the fifth constructor argument, not from the
	 * list passed to the superclass as row data.
	 */
	final ArrayList<MyTimeInvest> timeInvests;

	public MyTimeInvestAdapter(HBMyTotalAssestsActivity activity, Context context, int resItem, List<MyTimeInvest> timeInvests, ArrayList<MyTimeInvest> timeInvests2) {
		super(context, resItem, timeInvests);
		this.activity = activity;
		this.timeInvests = timeInvests2;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, MyTimeInvest item) {
		bindTimeInvest(helper, item);
	}

	protected void bindTimeInvest(BaseAdapterHelper helper, MyTimeInvest timeInvest) {
		// Given 6 items in timeInvests, position 5 hides the line. When timeInvests is empty the
		// target is -1 and no position matches it.
		if (helper.getPosition() == timeInvests.size() - 1) {
			helper.setVisible(R.id.agb_financeitem_line, false);
		} else {
			// A recycled view that last held the final row would keep its line hidden without this
			// branch.
			helper.setVisible(R.id.agb_financeitem_line, true);
		}
		helper.setText(R.id.tagb_financetype_tv, timeInvest.getFullName());
		helper.setText(R.id.tagb_financeused_tv, FormatUtil.getFormateMoney(timeInvest.getPlanAmount()));
	}

	@Override
	public boolean isEnabled(int position) {
		// Every position is disabled, so rows are not clickable.
		return false;
	}

}
