package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valdafen.houbankfinance.utils.HbKeyBoard;

public class KeyboardDialogKeyListener implements DialogInterface.OnKeyListener
  {
	  final HbKeyBoard hbkeyBoard;
    public KeyboardDialogKeyListener(HbKeyBoard hbKeyboard)
    {
    	hbkeyBoard = hbKeyboard;
    }
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
      boolean bool = false;
      // Back is consumed here to hide the custom keyboard, on both key down and key up.
      if (keyCode == KeyEvent.KEYCODE_BACK)
      {
    	  hbkeyBoard.hideMyKeyBoard();
        bool = true;
      }
      return bool;
    }
  }
