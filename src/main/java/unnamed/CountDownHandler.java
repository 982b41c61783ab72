/*
 * Drives a resend countdown on the wrapped button's inner view: each message 1, sent by a timer
 * task, shows the seconds left and decrements the count. When the count reaches zero, the button
 * is re-enabled, the timer cancelled and cleared, the count reset to 60 and the tag cleared.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.views.HBCountDownButton;

public class CountDownHandler extends Handler{
	
	final HBCountDownButton button;
	public CountDownHandler(HBCountDownButton button)
	{
		this.button=button;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		   case 1:

			   // Example: with countdown 2, two messages show 2 then 1 with the button disabled,
			   // and the third finds 0 and restores it.
			   if(HBCountDownButton.getCountdown(button)>0)
			   {
				   HBCountDownButton.getButton(button).setText(HBCountDownButton.getButton(button).getContext().getString(R.string.msg_fetch_after_seconds,HBCountDownButton.getCountdown(button)));
				   HBCountDownButton.getButton(button).setEnabled(false);
				   HBCountDownButton.decrementCountdown(button);
			   } else
			   {
				   HBCountDownButton.getButton(button).setText(R.string.btn_fetch_again);
				   HBCountDownButton.getButton(button).setEnabled(true);
				   HBCountDownButton.getTimer(button).cancel();
				   HBCountDownButton.setTimer(button, null);
				   HBCountDownButton.setCountdown(button, 60);
				   HBCountDownButton.getButton(button).setTag(null);
			   }

			   break;

			default:
				break;
		}
	}
}
