/*
 * Click handler for the message screen. Only the retry frame reacts: it reloads messages with load
 * type 1, the same type the load-more listener passes. Other view ids are ignored.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;

public class MessageActivityClickListener implements View.OnClickListener{
	private final HBMessageActivity activity;
	
	public MessageActivityClickListener(HBMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retry_frame :
			HBMessageActivity.invokeLoadMessages(activity, 1);
			break;

		default:
			break;
		}
	}

}
