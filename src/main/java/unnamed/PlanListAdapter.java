package unnamed;

import android.content.Context;

import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.ui.immediate_access.HBPlanListActivity;

public class PlanListAdapter extends QuickAdapter<ImmediateAccessPlan>
{
  final HBPlanListActivity activity;

  public PlanListAdapter(HBPlanListActivity activity, Context context, int res)
  {
    super(context, res);
    this.activity = activity;
  }

  protected void convert(BaseAdapterHelper helper, ImmediateAccessPlan item)
  {
    bindPlanItem(helper, item);
  }

  /**
   * Row content and button state are bound by the activity.
   */
  protected void bindPlanItem(BaseAdapterHelper helper, ImmediateAccessPlan item)
  {
    HBPlanListActivity.bindPlanItem(activity, helper, item);
    HBPlanListActivity.bindPlanButton(activity, helper, item);
    // A new listener per bind captures this row's plan, so recycled views open the current item.
    helper.getView(2131296610).setOnClickListener(new PlanItemClickListener(this, item));
  }
}
