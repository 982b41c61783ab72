/*
 * Runnable that fills the assets screen from a successful MyAssetsResult. It switches to the
 * content view, shows the investment list and builds the cash list. Finally it writes the
 * formatted account total into the total-money text view.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.MyAssetsResult;
import com.valdafen.houbankfinance.ui.account.HBMyAssestsActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class MyAssetsResultUpdater implements Runnable {
	
	final HBMyAssestsActivity activity;
	
	final MyAssetsResult result;
	
	public MyAssetsResultUpdater(HBMyAssestsActivity activity, MyAssetsResult result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		HBMyAssestsActivity.showContent(activity);
		HBMyAssestsActivity.showInvestmentList(activity, result);
		HBMyAssestsActivity.buildCashList(activity, result);
		HBMyAssestsActivity.getAQuery(activity).id(R.id.tam_total_money_tv).text(FormatUtil.getFormateMoney(String.valueOf(result.getAccountTotalAssets())));
	}

}
