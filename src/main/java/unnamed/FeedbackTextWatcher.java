package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.ui.more.FeedbackActivity;

/**
 * Re-checks the submit button after every edit of the feedback input; the other two callbacks do
 * nothing.
 */
public class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	public FeedbackTextWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		FeedbackActivity.refreshSubmitState(this.activity);
	}
}
