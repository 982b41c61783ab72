/*
 * Animates a text view counting up: each message 1 shows the current count and advances it while
 * it is below the end value, and once it is not, cancels the timer and shows the end value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valdafen.houbankfinance.utils.TextViewCountUp;

public class CountUpHandler extends Handler{
	final TextViewCountUp textViewCountUp;
	public CountUpHandler(TextViewCountUp textViewCountUp){
		this.textViewCountUp = textViewCountUp;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		   case 1:

			   if(TextViewCountUp.getCount(textViewCountUp) < TextViewCountUp.getEndValue(textViewCountUp))
			   {
				   TextViewCountUp.getTextView(textViewCountUp).setText(String.valueOf(TextViewCountUp.getCount(textViewCountUp)));
			   TextViewCountUp.nextCount(textViewCountUp);
			   } else
			   {
				   TextViewCountUp.getTimer(textViewCountUp).cancel();
				   // Showing the end value rather than the count makes the last text exact even if
				   // the count passed it.
				   TextViewCountUp.getTextView(textViewCountUp).setText(String.valueOf(TextViewCountUp.getEndValue(textViewCountUp)));
			   }

			   break;

			default:
				break;
		}
	}
}
