/*
 * Screen state listener that runs the activity's foreground check only when the screen becomes
 * visible; screen-off events do nothing.
 */
package unnamed;

import com.valdafen.houbankfinance.base.BaseFragmentActivity;
import com.valdafen.houbankfinance.resever.ScreenObserver.ScreenStateListener;

/**
 * 监听屏幕变化事件
 */
public class ScreenStateHandler implements ScreenStateListener {
	// activity
	final BaseFragmentActivity activity;

	public ScreenStateHandler(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScreenStateChange(boolean isVisable) {
		// 只有亮屏时才检查
		if (isVisable) {
			BaseFragmentActivity.checkForeground(activity);
		}
	}
}
