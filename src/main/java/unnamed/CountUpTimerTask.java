/*
 * Posts message 1 to the counter's handler on each timer tick, so text updates run on the
 * handler's thread rather than the timer thread.
 */
package unnamed;

import com.valdafen.houbankfinance.utils.TextViewCountUp;

import java.util.TimerTask;

public class CountUpTimerTask extends TimerTask{
	
	final TextViewCountUp textViewCountUp;
	
	public CountUpTimerTask(TextViewCountUp textViewCountUp)
	{
		this.textViewCountUp = textViewCountUp;
	}

	@Override
	public void run() {
		TextViewCountUp.getHandler(textViewCountUp).sendEmptyMessage(1);
	}
	
}
