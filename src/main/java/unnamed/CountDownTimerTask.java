/*
 * Posts message 1 to the button's handler on each timer tick, so countdown updates run on the
 * handler's thread, not the timer thread.
 */
package unnamed;

import com.valdafen.houbankfinance.views.HBCountDownButton;

import java.util.TimerTask;

public class CountDownTimerTask extends TimerTask{

	final HBCountDownButton button;

	public CountDownTimerTask(HBCountDownButton button)
	{
		this.button = button;
	}

	@Override
	public void run() {
		HBCountDownButton.getHandler(button).sendEmptyMessage(1);
	}

}
