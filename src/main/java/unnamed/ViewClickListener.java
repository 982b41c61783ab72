/*
 * Finishes the given screen when the view it is set on is clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.valdafen.houbankfinance.base.BaseActivity;

/**
 * activity_finish按钮事件监听: closes the screen.
 */
public class ViewClickListener implements OnClickListener {
	final BaseActivity activity;

	public ViewClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
