/*
 * Keeps the HBMyAssestsActivity passed to its constructor and hands that same instance to the
 * static requestAssets on each click, so one listener serves one activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.valdafen.houbankfinance.ui.account.HBMyAssestsActivity;

/**
 * Sends every click to requestAssets, whatever view was pressed.
 */
public class MyAssetsClickListener implements OnClickListener {
	
	final HBMyAssestsActivity activity;

	public MyAssetsClickListener(HBMyAssestsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HBMyAssestsActivity.requestAssets(activity);
	}

}
