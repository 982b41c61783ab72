/*
 * Click listener for a plan's buy action: for a non-null plan it stops the countdown, puts the
 * plan into a bundle under INTENT_LOAN and opens the purchase activity for a result with request
 * code 5.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;
import com.valdafen.houbankfinance.ui.immediate_access.HBPlanListActivity;

public class PlanItemClickListener
  implements View.OnClickListener
{
  final HBPlanListActivity activity;
  final ImmediateAccessPlan plan;

  public PlanItemClickListener(HBPlanListActivity activity, ImmediateAccessPlan plan)
  {
    this.activity = activity;
    this.plan = plan;
  }

  public void onClick(View v)
  {
    if (plan != null)
    {
      // Removing the pending message 0 stops the countdown ticks, which would otherwise keep
      // rescheduling themselves.
      activity.countdownHandler.removeMessages(0);
      Bundle bundle = new Bundle();
      bundle.putSerializable("INTENT_LOAN", plan);
      activity.intentForResult(HBImmediateAccessPurchaseActivity.class, 5, bundle);
    }
  }
}
