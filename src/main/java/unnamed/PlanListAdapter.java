/*
 * Adapter for the plan list in HBRegularListActivity. Each row shows the minimum investment, a
 * total-limit line built from the total_balance label, the formatted amount and the getRMB label,
 * and the plan's name, expected rate and lock period. A rate-hike box appears only for hike plans,
 * and the apply button gets a PlanItemClickListener2 bound to this adapter and the plan.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Plan;
import com.valdafen.houbankfinance.ui.finance.HBRegularListActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;

public class PlanListAdapter extends QuickAdapter{
	final HBRegularListActivity activity;
	
	public PlanListAdapter(HBRegularListActivity activity, Context context, int layoutResId) {
		super(context, layoutResId);
		this.activity = activity;
	}
	@Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		bindPlan(helper, (Plan)item);
	}

	protected void bindPlan(BaseAdapterHelper helper, Plan p){
		((TextView) helper.getView(R.id.regular_list_item_qigouMoney)).setText(p.getMinInvestMoney());
		((TextView) helper.getView(R.id.regular_list_item_totalLimit)).setText(activity.mContext.getString(R.string.total_balance) + FormatUtil.getFormateMoney(p.getTotalLimit()) +  activity.mContext.getString(R.string.getRMB));;
		((TextView) helper.getView(R.id.regular_list_item_name)).setText(p.getName());
		((TextView) helper.getView(R.id.regular_list_item_rate)).setText(p.getExpectedRate());
		((TextView) helper.getView(R.id.regular_list_item_lockPeriod)).setText(p.getBaseLockPeriod());
	
		TextView rate_reserve_value = (TextView) helper.getView(R.id.rate_reserve_value);
		TextView rate_reserve_name = (TextView) helper.getView(R.id.rate_reserve_name);
		LinearLayout reserve_rate_layout = (LinearLayout)helper.getView(R.id.reserve_rate_layout);
		
		// The box is shown only when isHike equals "Y" and both the hike type and the increase
		// rate are non-empty; for example, an increase rate of 0.5 shows "+0.5%".
		if(!TextUtils.isEmpty(p.getIsHike()) && p.getIsHike().equals("Y")
				&& !TextUtils.isEmpty(p.getRateHikeType()) && !TextUtils.isEmpty(p.getIncreaseRate())){
			// The hike type text goes through the activity's invokeStackChars before it is
			// displayed.
			rate_reserve_name.setText(HBRegularListActivity.invokeStackChars(activity, p.getRateHikeType()));
			rate_reserve_value.setText("+"+p.getIncreaseRate()+"%");
			reserve_rate_layout.setVisibility(View.VISIBLE);
		}else{
			// Both texts are blanked as well as the box being hidden, so a recycled row never
			// keeps an earlier plan's hike.
			rate_reserve_name.setText("");
			rate_reserve_value.setText("");
			reserve_rate_layout.setVisibility(View.GONE);
		}
		
		helper.getView(R.id.gotoApply).setOnClickListener(new PlanItemClickListener2(this, p));
	}

}
