/*
 * Keeps the activity's invite code in step with the input box and enables the confirm button only
 * while that code is non-empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.account.InviteCodeActivity;

public class InviteCodeWatcher implements TextWatcher {
	final InviteCodeActivity activity;

	public InviteCodeWatcher(InviteCodeActivity activity) {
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
		// The whole text is stored on every change. Whitespace such as "  " still counts as
		// non-empty, because TextUtils.isEmpty checks only the length.
		InviteCodeActivity.setInviteCode(this.activity, s.toString());
		InviteCodeActivity.getQuery(this.activity).id(R.id.conrim_commit_btn).enabled(!TextUtils.isEmpty(InviteCodeActivity.getInviteCode(this.activity)));
	}
}
