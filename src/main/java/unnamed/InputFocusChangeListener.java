/*
 * Focus listener for one input registered with the custom keyboard. On focus gain it makes this
 * input and its setting current, records the target view's height and screen location, switches
 * the keyboard page if the setting asks for another one, and shows the keyboard. On focus loss the
 * keyboard is hidden unless another registered input now has focus.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valdafen.houbankfinance.utils.HbKeyBoard;

import java.util.Iterator;

public class InputFocusChangeListener implements View.OnFocusChangeListener
  {
	final HbKeyBoard.InputSetting setting;
	final EditText editText;
	final HbKeyBoard hbkeyBoard;
    public InputFocusChangeListener(HbKeyBoard hbkeyBoard,HbKeyBoard.InputSetting setting,EditText value)
    {
    	this.hbkeyBoard=hbkeyBoard;
    	this.setting=setting; 
    	editText=value;
    }

	@Override
    public void onFocusChange(View view, boolean hasFocus)
    {
      if (!hasFocus)
      {
        // hide the keyboard only when none of the registered inputs keeps the focus
        Iterator iterator = HbKeyBoard.getEditTextList(hbkeyBoard).iterator();
        // hasNext is checked first, so an empty list hides at once; finding a focused input ends
        // the loop and returns without hiding.
        do
        {
          if (!iterator.hasNext())
          {
        	  hbkeyBoard.hideMyKeyBoard();
            return;
          }
        }
        while (!((EditText)iterator.next()).hasFocus());
        return;
      }
      HbKeyBoard.setInputSetting(hbkeyBoard, setting);
      HbKeyBoard.setEditText(hbkeyBoard, editText);
      // mWindow is static, so every keyboard instance shares it and each focus gain overwrites it.
      HbKeyBoard.mWindow = setting.getWindow();
      HbKeyBoard.setTargetHeight(hbkeyBoard,HbKeyBoard.getTargetView(hbkeyBoard).getHeight());
      HbKeyBoard.getTargetView(hbkeyBoard).getLocationOnScreen(HbKeyBoard.getTargetLocation(hbkeyBoard));
      // The page is refreshed only when it differs, so moving between inputs that use the same
      // page skips the refresh.
      if (HbKeyBoard.getCurrentPage(hbkeyBoard) != HbKeyBoard.getInputSetting(hbkeyBoard).getInpuPage())
      {
    	  HbKeyBoard.refreshKeyboardPage(hbkeyBoard);
    	  HbKeyBoard.setCurrentPage(hbkeyBoard,HbKeyBoard.getInputSetting(hbkeyBoard).getInpuPage());
      }
      // For input mode 1 the keyboard is hidden first and then shown again.
      if (HbKeyBoard.InputSetting.getInputMode(setting) == 1)
    	  hbkeyBoard.hideMyKeyBoard();
      hbkeyBoard.showMyKeyBoard();
    }
  }
