/*
 * Runnable that returns a gesture drawing view to its blank state. It replaces the collected
 * password with an empty builder, drops the drawn lines, resets the draw state, sets every point
 * to state 0 and requests a redraw.
 */
package unnamed;

import com.valdafen.houbankfinance.gesturelock.GestureDrawline;
import com.valdafen.houbankfinance.gesturelock.GesturePoint;

import java.util.List;

/**
 * 控制手动清除并恢复初始状态类
 */
public final class GestureClearTask implements Runnable {
	final GestureDrawline drawline;

	public GestureClearTask(GestureDrawline drawline) {
		this.drawline = drawline;
	}

	@Override
	public void run() {
		GestureDrawline.setPasswordBuilder(drawline, new StringBuilder());
		GestureDrawline.getLineList(drawline).clear();
		GestureDrawline.resetDrawState(drawline);
		for (GesturePoint p : (List<GesturePoint>) GestureDrawline.getPointList(drawline)) {
			p.setPointState(0);
		}
		drawline.invalidate();
	}

}
