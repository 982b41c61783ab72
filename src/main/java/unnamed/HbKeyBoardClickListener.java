/*
 * Carries out the custom keyboard's clicks on the EditText and allowed-digits string that
 * HbKeyBoradUtil currently holds, and reads both again on every click. Keys replace the selection,
 * delete removes the selection or the character before the cursor, and finish closes both
 * keyboards.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.valdafen.houbankfinance.utils.HbKeyBoradUtil;
import com.valdafen.houbankfinance.views.HbKeyBoard;

/**
 * Types the custom keyboard's keys into the util's current EditText. With digits set, only keys
 * found in it are typed. Finish hides the keyboard and the system soft input.
 */
public class HbKeyBoardClickListener implements HbKeyBoard.OnHbKeyboardClickListener {
    final HbKeyBoradUtil util;

    public HbKeyBoardClickListener(HbKeyBoradUtil util) {
        this.util = util;
    }

    @Override
    public void onKeyClick(String key) {
        String digits = HbKeyBoradUtil.getDigits(util);
        // The check is a substring match: with digits "0123456789." the key "5" is typed and "a"
        // is dropped. An empty or null digits string lets every key through.
        if (!TextUtils.isEmpty(digits) && !digits.contains(key)) {
            return;
        }
        EditText editText = HbKeyBoradUtil.getEditText(util);
        Editable text = editText.getText();
        // A selection of -1 (no cursor) is clamped to 0, so the key is put at the start. Min and
        // max cover a selection made backwards, where start is after end.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), key);
    }

    @Override
    public void onDeleteClick() {
        EditText editText = HbKeyBoradUtil.getEditText(util);
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // With "12345" and the cursor at 3, this deletes "3". With no cursor both ends are -1, and
        // nothing is deleted.
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }

    @Override
    public void onFinishClick() {
        EditText editText = HbKeyBoradUtil.getEditText(util);
        HbKeyBoradUtil.getInputMethodManager(util).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        util.hideHbKeyBorad();
    }
}
