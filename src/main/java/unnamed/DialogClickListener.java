package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseActivity;

/**
 * dialog事件监听,登录异常跳转登录页
 */
public class DialogClickListener implements OnClickListener {
	// activity
	final BaseActivity activity;

	public DialogClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Closes the dialog first, then logs out before opening the login screen.
		case R.id.updaterightnow:
			// 确定
			BaseActivity.getDialog(activity).dismiss();
			activity.logout();
			activity.login();
			break;
		}
	}
}
