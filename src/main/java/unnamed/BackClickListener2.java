/*
 * Click listener that sends any click, whatever view it came from, to the stored activity's
 * onBackPressed, so the view acts as a back control.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.valdafen.houbankfinance.base.BaseFragmentActivity;

/**
 * back按钮事件监听
 */
public class BackClickListener2 implements OnClickListener {
	final BaseFragmentActivity activity;

	public BackClickListener2(final BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
