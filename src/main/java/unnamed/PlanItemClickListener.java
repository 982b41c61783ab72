package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessPurchaseActivity;

class PlanItemClickListener
  implements View.OnClickListener
{
  final PlanListAdapter adapter;
  final ImmediateAccessPlan plan;

  PlanItemClickListener(PlanListAdapter adapter, ImmediateAccessPlan plan)
  {
    this.adapter = adapter;
    this.plan = plan;
  }

  /**
   * A null plan is ignored.
   */
  public void onClick(View v)
  {
    if (plan != null)
    {
      // Removing the queued ticks stops the countdown and redraws while the purchase screen is
      // open.
      adapter.activity.countdownHandler.removeMessages(0);
      Bundle bundle = new Bundle();
      bundle.putSerializable("INTENT_LOAN", plan);
      // The plan travels serialized under "INTENT_LOAN", and the result comes back with request
      // code 5.
      adapter.activity.intentForResult(HBImmediateAccessPurchaseActivity.class, 5, bundle);
    }
  }
}
