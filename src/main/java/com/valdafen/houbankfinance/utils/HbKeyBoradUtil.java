/*
 * Shows a custom keyboard view in its own window, docked at the bottom of the screen, and removes
 * it again. The constructor prepares the window parameters once. setKeyBoardType, setLayoutType
 * and setEditext configure the next display, and showHbKeyBorad then builds the key page, hides
 * the system soft input and adds the view. hideHbKeyBorad removes the view and notifies the
 * dismiss listener. getHeight and getOffsetHeight measure how far the keyboard would cover the
 * edit text.
 */
package com.valdafen.houbankfinance.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.gesturelock.AppUtil;
import com.valdafen.houbankfinance.views.HbKeyBoard;

import unnamed.HbKeyBoardClickListener;

public class HbKeyBoradUtil {
    private String digits;

    private InputMethodManager inputMethodManager;
    private KeyBoardDismissListener dismissListener;
    /**
     * Starts at INPUT_SYS (0), so showHbKeyBorad does nothing until this is set to 1 (INPUT_NUMBER
     * or INPUT_MY, which share that value).
     */
    private int keyBoardType = INPUT_SYS;
    public static final int INPUT_ALL = -1,INPUT_LETTER = 0,INPUT_NUMBER = 1,
        INPUT_SYMBOL = 2,INPUT_SYS = 0,INPUT_MY = 1;

    /**
     * Guards against adding the view twice or removing a view that is not attached.
     */
    public boolean hbKeyboardIsShow = false;
    private int layoutType = 0;
    private LayoutParams layoutParams;
    private EditText editText;
    private HbKeyBoard keyBoard;
    private WindowManager windowManager;
    private Context context;
    private int[] screenLocation = new int[2];
    private boolean noTitle = false;
    private int editTextHeight;
    private int screenHeight;

    public HbKeyBoradUtil(Context context) {
        this.context = context;
        windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        inputMethodManager = (InputMethodManager) this.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        keyBoard = new HbKeyBoard(this.context);
        layoutParams = new LayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        // The keyboard window never takes focus, so the edit text keeps its cursor. Touches
        // outside it still reach the windows behind and are also reported to the keyboard as
        // outside touches.
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCH_MODAL
                | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.windowAnimations = R.style.mystyle;
        layoutParams.gravity = Gravity.BOTTOM;
        screenHeight = AppUtil.getScreenDisplay(context)[1];
    }

    private void showKeyBoardLayout() {
        if (keyBoardType == INPUT_NUMBER) {
            // Falls back to the keyboard's own token when no edit text has been set.
            inputMethodManager.hideSoftInputFromWindow(editText != null
                    ? editText.getWindowToken() : keyBoard.getWindowToken(), 0);
            // A no-title layout takes precedence over layoutType. Any layoutType other than number
            // or symbol, including the default 0, gives the letter page.
            if (noTitle) {
                keyBoard.addNumLayoutNoTitle();
            } else {
                if (layoutType == INPUT_NUMBER) {
                    keyBoard.addNumLayout();
                } else if (layoutType == INPUT_SYMBOL) {
                    keyBoard.addSymbolLayout();
                } else {
                    keyBoard.addLetterLayout();
                }
            }
            // A new listener bound to this instance is attached on every show.
            keyBoard.setOnHbKeyboardClickListener(new HbKeyBoardClickListener(this));
        }
    }

    public void setKeyBoardType(int type) {
        keyBoardType = type;
    }

    /**
     * The key page built on the next show: INPUT_LETTER, INPUT_NUMBER or INPUT_SYMBOL.
     */
    public void setLayoutType(int type) {
        layoutType = type;
    }

    public void showHbKeyBorad() {
        if (!hbKeyboardIsShow) {
            if (keyBoardType == INPUT_NUMBER) {
                hbKeyboardIsShow = true;
                showKeyBoardLayout();
                windowManager.addView(keyBoard, layoutParams);
            }
        }
    }

    /**
     * Returns the negative of getOffsetHeight, or 0 when the keyboard does not cover the edit
     * text.
     */
    public int getHeight() {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        keyBoard.measure(width, height);
        int realScreenHeight = screenHeight - screenLocation[1];
        int maxHeight = editTextHeight;
        int keyBoardHeight = keyBoard.getMeasuredHeight();
        if (realScreenHeight - keyBoardHeight < maxHeight) {
            return (realScreenHeight - keyBoardHeight - maxHeight);
        } else {
            return 0;
        }
    }

    /**
     * Measures the keyboard unconstrained and compares it with the space below the edit text's
     * top. For example, with screen height 1920, edit text top 1500, height 100 and keyboard 600:
     * 420 - 600 = -180 < 100, so the result is 100 - (-180) = 280 pixels of overlap.
     */
    public int getOffsetHeight() {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        keyBoard.measure(width, height);
        int realScreenHeight = screenHeight - screenLocation[1];
        int maxHeight = editTextHeight;
        int keyBoardHeight = keyBoard.getMeasuredHeight();
        if (realScreenHeight - keyBoardHeight < maxHeight) {
            return (maxHeight - (realScreenHeight - keyBoardHeight));
        } else {
            return 0;
        }
    }

    public void hideHbKeyBorad() {
        if (hbKeyboardIsShow) {
            // The dismiss listener runs only after the view has actually been removed.
            windowManager.removeView(keyBoard);
            hbKeyboardIsShow = false;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    public void setEditext(EditText edittext) {
        editText = edittext;
        // Position and height are captured once, here. If the view has not been laid out yet, both
        // read as zero.
        editText.getLocationOnScreen(screenLocation);
        editTextHeight = editText.getHeight();
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }


    /**
     * These static accessors expose private state to any caller that holds an instance.
     */
    public static String getDigits(HbKeyBoradUtil hbKeyBoradUtil) {
        return hbKeyBoradUtil.digits;
    }

    public static EditText getEditText(HbKeyBoradUtil hbKeyBoradUtil) {
        return hbKeyBoradUtil.editText;
    }

    public static InputMethodManager getInputMethodManager(
            HbKeyBoradUtil hbKeyBoradUtil) {
        return hbKeyBoradUtil.inputMethodManager;
    }

    public void setOnKeyBoardDismissListener(KeyBoardDismissListener l) {
        dismissListener = l;
    }

    public interface KeyBoardDismissListener {
        public void onDismiss();
    }
}
