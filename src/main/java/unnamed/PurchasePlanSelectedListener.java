/*
 * Selection listener for the purchase screen. Picking an item stores the plan at that position,
 * clears the selection flag and re-applies the current return bank.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;

public class PurchasePlanSelectedListener implements OnItemSelectedListener {

	final HBPurchaseActivity activity;

	public PurchasePlanSelectedListener(HBPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
		// position indexes straight into getPlans, so that list must line up with the items the
		// view shows for the right plan to be chosen.
		HBPurchaseActivity.setSelectedPlan(activity, (Plan) HBPurchaseActivity.getPlans(activity).get(position));
		HBPurchaseActivity.setSelectionFlag(activity, false);
		HBPurchaseActivity.updateBank(activity, HBPurchaseActivity.getReturnBank(activity));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
