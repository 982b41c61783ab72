package unnamed;

import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.resever.ScreenObserver;

/**
 * 监听屏幕变化事件
 */
public class ScreenStateListener implements ScreenObserver.ScreenStateListener {
	// activity
	final BaseActivity activity;

	public ScreenStateListener(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Screen-off events are ignored; only turning the screen back on triggers the foreground
	 * check.
	 */
	@Override
	public void onScreenStateChange(boolean isVisable) {
		// 只有亮屏时才检查
		if (isVisable) {
			BaseActivity.checkAppForeground(activity);
		}
	}
}
