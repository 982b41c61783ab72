package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.MyTotalAsset.MyCurrInvest;
import com.valdafen.houbankfinance.ui.account.HBMyTotalAssestsActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for current-investment rows on the total-assets screen. Each row shows the
 * investment's full name and its plan amount formatted by FormatUtil. The last row loses its
 * divider, judged by a second list held in a field.
 */
public class MyCurrInvestAdapter extends QuickAdapter<MyCurrInvest> {

	final HBMyTotalAssestsActivity activity;
	
	/**
	 * Consulted only for the last-row test. It is the fifth constructor argument, kept apart from
	 * the list given to the superclass as the row data.
	 */
	final ArrayList<MyCurrInvest> currInvests;

	public MyCurrInvestAdapter(HBMyTotalAssestsActivity activity, Context context, int resItem, List<MyCurrInvest> currInvests, ArrayList<MyCurrInvest> currInvests2) {
		super(context, resItem, currInvests);
		this.activity = activity;
		this.currInvests = currInvests2;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, MyCurrInvest item) {
		bindCurrInvest(helper, item);
	}
	
	protected void bindCurrInvest(BaseAdapterHelper helper, MyCurrInvest currInvest) {
		// With currInvests holding 5 items, position 4 hides the line. An empty currInvests makes
		// the target -1, which no row reaches.
		if(helper.getPosition() == currInvests.size()-1){
			helper.setVisible(R.id.agb_financeitem_line, false);
		}
		else{
			// Needed because row views are recycled, and one that last showed the final row would
			// otherwise keep its line hidden.
			helper.setVisible(R.id.agb_financeitem_line, true);
		}
		helper.setText(R.id.tagb_financetype_tv, currInvest.getFullName());
		helper.setText(R.id.tagb_financeused_tv, FormatUtil.getFormateMoney(currInvest.getPlanAmount()));
	}

	@Override
	public boolean isEnabled(int position) {
		// No row is enabled, so none can be clicked or selected.
		return false;
	}
	
}
