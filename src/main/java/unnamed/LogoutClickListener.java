/*
 * Dialog button handler: a click on updaterightnow dismisses the activity's dialog, resets the app
 * and opens login, in that order. Clicks from other view ids are ignored.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFragmentActivity;

/**
 * dialog事件监听,登录异常跳转登录页
 */
public class LogoutClickListener implements OnClickListener {
	// activity
	final BaseFragmentActivity activity;

	public LogoutClickListener(final BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.updaterightnow:
			// 确定
			BaseFragmentActivity.getDialog(activity).dismiss();
			BaseFragmentActivity.resetApp(activity);
			activity.login();
			break;
		}
	}
}
