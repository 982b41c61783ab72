package com.valdafen.houbankfinance.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.InputFocusChangeListener;
import unnamed.InputTouchListener;
import unnamed.KeyboardDialogKeyListener;

/**
 * 安全键盘: puts the app's own keyboard (views.HbKeyBoard, shown in its own window by
 * HbKeyBoradUtil) under the password inputs of a screen. One per screen, fetched with
 * getInstance in onResume; inputs join it with addEditext. Touching or focusing a joined input
 * hides the system keyboard and shows this one; when the input would be covered, the input's
 * window (mWindow) is scrolled up until the keyboard closes.
 */
public class HbKeyBoard implements HbKeyBoradUtil.KeyBoardDismissListener {

    /**
     * Whether the keyboard is up; the back key closes it first.
     */
    public static boolean isShowing = false;

    /**
     * The window of the input in use (the screen's, or a dialog's), set by the input listeners.
     */
    public static Window mWindow;

    private static HbKeyBoard instance;

    private Activity activity;
    private HbKeyBoradUtil keyBoradUtil;
    private InputMethodManager inputMethodManager;
    private List<EditText> editTextList = new ArrayList<EditText>();
    private EditText editText;
    private InputSetting inputSetting;
    private int targetHeight;
    private int[] targetLocation = new int[2];
    /**
     * The key page the keyboard was last built with; -1 until the first input takes focus.
     */
    private int currentPage = -1;

    private HbKeyBoard(Activity activity) {
        this.activity = activity;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyBoradUtil = new HbKeyBoradUtil(activity);
        keyBoradUtil.setKeyBoardType(HbKeyBoradUtil.INPUT_MY);
        keyBoradUtil.setOnKeyBoardDismissListener(this);
    }

    /**
     * The keyboard of this screen: made anew when the screen differs from the last one asked.
     */
    public static HbKeyBoard getInstance(Activity activity, Window window) {
        if (instance == null || instance.activity != activity) {
            instance = new HbKeyBoard(activity);
            isShowing = false;
        }
        mWindow = window;
        return instance;
    }

    /**
     * Joins an input to the keyboard with its setting. Joining it again replaces its listeners.
     */
    public void addEditext(EditText editText, InputSetting setting) {
        if (!editTextList.contains(editText)) {
            editTextList.add(editText);
        }
        editText.setOnTouchListener(new InputTouchListener(this, editText, setting));
        editText.setOnFocusChangeListener(new InputFocusChangeListener(this, setting, editText));
        // In a dialog, back must close the keyboard before the dialog.
        if (setting.windowType == 1 && setting.dialog != null) {
            setting.dialog.setOnKeyListener(new KeyboardDialogKeyListener(this));
        }
    }

    /**
     * Shows the keyboard for the current input and scrolls the input's window up by as much as
     * the keyboard would cover of the input.
     */
    public void showMyKeyBoard() {
        if (editText == null) {
            return;
        }
        keyBoradUtil.setEditext(editText);
        keyBoradUtil.showHbKeyBorad();
        isShowing = keyBoradUtil.hbKeyboardIsShow;
        int offset = keyBoradUtil.getOffsetHeight();
        if (isShowing && offset > 0 && mWindow != null) {
            View decorView = mWindow.getDecorView();
            decorView.scrollTo(0, decorView.getScrollY() + offset);
        }
    }

    /**
     * Closes the keyboard if it is up (onDismiss then puts the window back).
     */
    public void hideMyKeyBoard() {
        keyBoradUtil.hideHbKeyBorad();
    }

    @Override
    public void onDismiss() {
        isShowing = false;
        if (mWindow != null) {
            mWindow.getDecorView().scrollTo(0, 0);
        }
    }

    // Accessors for the input listeners (InputTouchListener, InputFocusChangeListener).

    public static void setEditText(HbKeyBoard keyBoard, EditText editText) {
        keyBoard.editText = editText;
    }

    public static void setInputSetting(HbKeyBoard keyBoard, InputSetting setting) {
        keyBoard.inputSetting = setting;
    }

    public static InputSetting getInputSetting(HbKeyBoard keyBoard) {
        return keyBoard.inputSetting;
    }

    /**
     * The view the keyboard must not cover: the current input.
     */
    public static View getTargetView(HbKeyBoard keyBoard) {
        return keyBoard.editText;
    }

    public static void setTargetHeight(HbKeyBoard keyBoard, int height) {
        keyBoard.targetHeight = height;
    }

    /**
     * The current input's place on screen, filled by getLocationOnScreen.
     */
    public static int[] getTargetLocation(HbKeyBoard keyBoard) {
        return keyBoard.targetLocation;
    }

    public static InputMethodManager getInputMethodManager(HbKeyBoard keyBoard) {
        return keyBoard.inputMethodManager;
    }

    public static List<EditText> getEditTextList(HbKeyBoard keyBoard) {
        return keyBoard.editTextList;
    }

    public static int getCurrentPage(HbKeyBoard keyBoard) {
        return keyBoard.currentPage;
    }

    public static void setCurrentPage(HbKeyBoard keyBoard, int page) {
        keyBoard.currentPage = page;
    }

    /**
     * Builds the key page of the current input's setting; an open keyboard is built again at once.
     */
    public static void refreshKeyboardPage(HbKeyBoard keyBoard) {
        keyBoard.keyBoradUtil.setLayoutType(keyBoard.inputSetting.getInpuPage());
        if (keyBoard.keyBoradUtil.hbKeyboardIsShow) {
            keyBoard.keyBoradUtil.hideHbKeyBorad();
            keyBoard.showMyKeyBoard();
        }
    }

    /**
     * How an input uses the keyboard: the window it lives in (0 the screen's, set with setWindow;
     * 1 a dialog's, set with setDialog), the key page it opens on (HbKeyBoradUtil.INPUT_LETTER by
     * default) and its input mode (1: the keyboard is closed and opened again on each focus).
     */
    public static class InputSetting {

        private int windowType = 0;
        private Window window;
        private Dialog dialog;
        private int inputPage = HbKeyBoradUtil.INPUT_LETTER;
        private int inputMode = 0;

        public static int getInputMode(InputSetting setting) {
            return setting.inputMode;
        }

        public void setWindowType(int windowType) {
            this.windowType = windowType;
        }

        public void setWindow(Window window) {
            this.window = window;
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * The input's window: the dialog's for type 1, else the one given with setWindow.
         */
        public Window getWindow() {
            if (windowType == 1 && dialog != null) {
                return dialog.getWindow();
            }
            return window;
        }

        public int getInpuPage() {
            return inputPage;
        }
    }
}
