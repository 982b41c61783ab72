/*
 * Handler that sets the event's flag back to 0 when message 1 arrives; every message is then also
 * passed to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valdafen.houbankfinance.utils.DoubleBackEvent;

public class DoubleBackHandler extends Handler
{
	final DoubleBackEvent doubleBackEvent;
	
	public DoubleBackHandler(DoubleBackEvent doubleBackEvent)
	{
		this.doubleBackEvent = doubleBackEvent;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:

				DoubleBackEvent.setFlag(this.doubleBackEvent, 0);
				break;

			default:
				break;
		}
		super.handleMessage(msg);
	}
}
