package unnamed;

import android.content.Context;
import android.text.TextUtils;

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
		bindCreditor(helper, ((Creditor) item));
	}

	/**
	 * Fills one row with the credit id, the rate with a percent sign, and the periods formatted
	 * into a string resource.
	 */
	protected void bindCreditor(BaseAdapterHelper helper, Creditor creditor) {
		helper.setText(2131296699, creditor.getCreditId());
		// A rate of 8.5 shows as "8.5%".
		helper.setText(2131296702, creditor.getRate() + "%");
		helper.setText(2131296704, activity.getString(2131362389, creditor.getLoanPeriods()));
		// Only states "3", "6" and "2" set the status badge. Any other state clears the
		// background and text, so the badge keeps nothing from the recycled row.
		if(TextUtils.equals("3", creditor.getCreditState())){
			helper.setBackgroundResources(2131296700, 2130837647);
			helper.setText(2131296700, activity.getString(2131361906));
		}else if(TextUtils.equals("6", creditor.getCreditState())){
			helper.setBackgroundResources(2131296700, 2130837648);
			helper.setText(2131296700, activity.getString(2131361904));
		}else if(TextUtils.equals("2", creditor.getCreditState())){
			helper.setBackgroundResources(2131296700, 2130837649);
			helper.setText(2131296700, activity.getString(2131361907));
		}else{
			helper.setBackgroundResources(2131296700, 0);
			helper.setText(2131296700, "");
		}
	}

	final CreditorListActivity activity; 
}
