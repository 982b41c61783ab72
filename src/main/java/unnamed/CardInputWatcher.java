/*
 * Reacts to each change in a card number field of HBCardActivity; of the three callbacks, only
 * afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.views.HBEditText;

public class CardInputWatcher implements HBEditText.OnTextChangeListener {
    final HBCardActivity activity;

    public CardInputWatcher(HBCardActivity hBCardActivity) {
        this.activity = hBCardActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Until the activity's data is loaded, every edit clears the branch. The button state is
        // refreshed on every edit either way.
        if (!HBCardActivity.isDataLoaded(this.activity)) {
            HBCardActivity.callClearBranch(this.activity);
        }
        HBCardActivity.callUpdateButtonState(this.activity);
        // In add-card mode, text equal to one of the saved card numbers brings up the
        // card_already_exist message. The text itself stays in the field.
        if (HBCardActivity.isAddCardMode(this.activity) && HBCardActivity.getMyCardNumbers(this.activity) != null && HBCardActivity.getMyCardNumbers(this.activity).contains(editable.toString())) {
            this.activity.fail(this.activity.getString(R.string.card_already_exist));
        }
    }
}
