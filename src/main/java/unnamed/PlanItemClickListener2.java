/*
 * Click handler bound to one plan row. It opens HBFinanceDetailActivity for that plan, passing the
 * plan id along with the category id, finance name and finance type read from the adapter's
 * HBRegularListActivity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;
import com.valdafen.houbankfinance.ui.finance.HBRegularListActivity;

class PlanItemClickListener2 implements View.OnClickListener {
	private final PlanListAdapter adapter;
	private final Plan plan;
	
	PlanItemClickListener2(PlanListAdapter adapter, Plan plan) {
		this.adapter = adapter;
		this.plan = plan;
	}

	@Override
	public void onClick(View v) {
		// A null plan makes the click do nothing.
		if (plan != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("planId", plan.getPlanId());
			bundle.putSerializable("categoryId", HBRegularListActivity.getCategoryId(adapter.activity));
			bundle.putSerializable("financeName", HBRegularListActivity.getFinanceName(adapter.activity));
			bundle.putSerializable("financeType", HBRegularListActivity.getFinanceType(adapter.activity));
			// Request code 5 identifies this launch when its result returns to the activity.
			adapter.activity.intentForResult(HBFinanceDetailActivity.class, 5, bundle);
		}
	}
}
