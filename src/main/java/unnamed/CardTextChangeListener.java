/*
 * Text-change listener for the card screen that calls HBCardActivity.onInputChanged after every
 * edit. The before and on-change hooks are empty, so the check runs only once the edit is applied.
 */
package unnamed;

import android.text.Editable;

import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.views.HBEditText;

public class CardTextChangeListener
        implements HBEditText.OnTextChangeListener {
    final HBCardActivity activity;

    public CardTextChangeListener(HBCardActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        HBCardActivity.onInputChanged(this.activity);
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
