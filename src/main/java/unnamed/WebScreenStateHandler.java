/*
 * Screen state listener that calls the web activity's checkAppState only when the screen turns
 * visible; screen-off events are ignored.
 */
package unnamed;

import com.valdafen.houbankfinance.base.BaseWebActivity;
import com.valdafen.houbankfinance.resever.ScreenObserver.ScreenStateListener;

/**
 * 监听屏幕变化事件
 */
public class WebScreenStateHandler implements ScreenStateListener {
	// activity
	final BaseWebActivity activity;

	public WebScreenStateHandler(BaseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScreenStateChange(boolean isVisable) {
		// 只有亮屏时才检查
		if (isVisable) {
			BaseWebActivity.checkAppState(activity);
		}
	}
}
