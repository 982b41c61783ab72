/*
 * Touch listener that, on every event, makes its input current in the custom keyboard, records the
 * target view's height and screen position and hides the system soft keyboard; only ACTION_DOWN
 * also focuses the input and shows the custom keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.valdafen.houbankfinance.utils.HbKeyBoard;

public class InputTouchListener implements View.OnTouchListener
{
	final HbKeyBoard hbkeyBoard;
	final EditText editText;
	final HbKeyBoard.InputSetting setting;
	
	public InputTouchListener(HbKeyBoard hbkeyBoard,EditText value,HbKeyBoard.InputSetting setting)
	{
		this.hbkeyBoard=hbkeyBoard;
		this.editText=value;
		this.setting=setting;
	}
  public boolean onTouch(View view, MotionEvent event)
  {
	HbKeyBoard.setEditText(hbkeyBoard, editText);
    HbKeyBoard.setInputSetting(hbkeyBoard, setting);
    HbKeyBoard.mWindow = setting.getWindow();
    HbKeyBoard.setTargetHeight(hbkeyBoard,HbKeyBoard.getTargetView(hbkeyBoard).getHeight());
    HbKeyBoard.getTargetView(hbkeyBoard).getLocationOnScreen(HbKeyBoard.getTargetLocation(hbkeyBoard));
    int action = event.getAction();
    HbKeyBoard.getInputMethodManager(hbkeyBoard).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    // Every path returns true, so the touch is consumed and the EditText's own touch handling does
    // not run.
    switch (action)
    {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_MOVE:
      default:
        return true;
      case MotionEvent.ACTION_DOWN:
    	  editText.requestFocus();
      hbkeyBoard.showMyKeyBoard();
    }
    return true;
  }
}
