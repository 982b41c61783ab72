/*
 * Retries the plan request from a click, doing nothing while a load is already running. Otherwise
 * the footer switches to its loading look before the request is made.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.ui.finance.HBRegularListActivity;

public class RegularListClickListener implements View.OnClickListener{
	private final HBRegularListActivity activity;
	
	public RegularListClickListener(HBRegularListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!HBRegularListActivity.isLoading(activity)) {
			HBRegularListActivity.invokeShowFooterLoading(activity);
			HBRegularListActivity.invokeRequestPlans(activity);
		}
	}

}
