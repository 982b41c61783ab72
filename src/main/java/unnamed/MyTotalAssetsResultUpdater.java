/*
 * Runnable that fills the total-assets screen from a MyTotalAsset. The time-investment,
 * current-investment and cash sections are refreshed in turn, and the formatted total investment
 * amount goes into the total-money text view. The pull-to-refresh is ended last.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.MyTotalAsset;
import com.valdafen.houbankfinance.ui.account.HBMyTotalAssestsActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class MyTotalAssetsResultUpdater implements Runnable {

	final HBMyTotalAssestsActivity activity;

	final MyTotalAsset asset;

	public MyTotalAssetsResultUpdater(HBMyTotalAssestsActivity activity, MyTotalAsset asset) {
		this.activity = activity;
		this.asset = asset;
	}

	@Override
	public void run() {
		activity.refreshTimeInvestAssest(asset);
		activity.refreshCurrInvestAssest(asset);
		activity.refreshCashAsset(asset);

		HBMyTotalAssestsActivity.getAQuery(activity).id(R.id.tam_total_money_tv).text(FormatUtil.getFormateMoney(String.valueOf(asset.getTotalInvestAmount())));

		HBMyTotalAssestsActivity.getPullRefreshScrollView(activity).onRefreshComplete();
	}

}
