/*
 * Binds each Creditor in the list to its row: the id, the rate with a percent sign, the loan
 * periods through a format string, and a status badge chosen from the credit state. convert is the
 * QuickAdapter hook; it only casts the item and delegates to bindCreditor, which uses the activity
 * just for string lookups.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.entity.Creditor;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;

public class CreditorListAdapter extends QuickAdapter {
	public CreditorListAdapter(CreditorListActivity activity, Context context,
			int layoutResId) {
		super(context, layoutResId);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		// The cast assumes the adapter holds only Creditor items; any other item throws
		// ClassCastException while binding.
		bindCreditor(helper, ((Creditor) item));
	}

	protected void bindCreditor(BaseAdapterHelper helper, Creditor creditor) {
		helper.setText(R.id.creditor_id, creditor.getCreditId());
		// The rate is concatenated as is, so a rate of 8.5 shows as 8.5% with no rounding here.
		helper.setText(R.id.creditor_rate, creditor.getRate() + "%");
		// R.string.stage is a format string that takes the loan period count as its argument.
		helper.setText(R.id.creditor_periods, activity.getString(R.string.stage, creditor.getLoanPeriods()));
		// Only states "3", "6" and "2" set the status badge. Any other state clears the
		// background and text, so the badge keeps nothing from the recycled row.
		if(TextUtils.equals("3", creditor.getCreditState())){
			helper.setBackgroundResources(R.id.creditor_state, R.drawable.creditor_state_returned_bg);
			helper.setText(R.id.creditor_state, activity.getString(R.string.creditor_state_returned));
		}else if(TextUtils.equals("6", creditor.getCreditState())){
			helper.setBackgroundResources(R.id.creditor_state, R.drawable.creditor_state_assigned_bg);
			helper.setText(R.id.creditor_state, activity.getString(R.string.creditor_state_assigned));
		}else if(TextUtils.equals("2", creditor.getCreditState())){
			helper.setBackgroundResources(R.id.creditor_state, R.drawable.creditor_state_returning_bg);
			helper.setText(R.id.creditor_state, activity.getString(R.string.creditor_state_returning));
		}else{
			helper.setBackgroundResources(R.id.creditor_state, 0);
			helper.setText(R.id.creditor_state, "");
		}
	}

	final CreditorListActivity activity; 
}
