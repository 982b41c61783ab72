/*
 * Lets a newly registered user submit an invite code or skip it. contentView builds the AQuery and
 * disables the commit button, and InviteCodeWatcher observes the code field. Commit shows the
 * progress dialog and runs FillInviteCodeTask. Its success and failure arrive through the static
 * notify methods and are handed to ui() as InviteSuccessRunnable or InviteFailRunnable. Cancel
 * broadcasts the REGISTER_SUCCESSED action and closes the screen.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import unnamed.InviteCodeWatcher;
import unnamed.FillInviteCodeTask;
import unnamed.InviteSuccessRunnable;
import unnamed.InviteFailRunnable;

public class InviteCodeActivity extends BaseDialogActivity implements View.OnClickListener {
	private AQuery query;
	private String inviteCode;
	private HBProgressDialog progressDialog;
	/**
	 * The watcher is created at field initialisation with this activity, before onCreate runs.
	 */
	private TextWatcher inputWatcher = new InviteCodeWatcher(this);
	public static final String TAG = "InviteCodeActivity";

	/**
	 * These static accessors and dispatch methods forward to private members so the helpers in
	 * unnamed can reach them.
	 */
	public static String getInviteCode(InviteCodeActivity activity) {
		return activity.inviteCode;
	}

	public static String setInviteCode(InviteCodeActivity activity, String inviteCode) {
		return activity.inviteCode = inviteCode;
	}

	public static AQuery getQuery(InviteCodeActivity activity) {
		return activity.query;
	}

	public static HBProgressDialog getInviteProgressDialog(InviteCodeActivity activity) {
		return activity.progressDialog;
	}

	public static void notifyInviteResult(InviteCodeActivity activity, Result result) {
		activity.onInviteResult(result);
	}

	public static void notifyInviteFailure(InviteCodeActivity activity, Result result) {
		activity.onInviteFailure(result);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Called here explicitly because query is only created inside contentView, and the
		// following lines use it.
		contentView();
		query.id(R.id.invite_code_edit_text).getEditText().addTextChangedListener(inputWatcher);
		query.id(R.id.conrim_commit_btn).clicked(this);
		// INVISIBLE hides the protocol text but keeps its space in the layout.
		query.id(R.id.conrim_protocol_text).visibility(View.INVISIBLE);
		query.id(R.id.conrim_cancel_btn).clicked(this);
		query.id(R.id.head_title).text(R.string.invite_head_title);
		WalletApplication.getApplication(InviteCodeActivity.this).addActivity(TAG, this);
	}

	@Override
	protected void registerDialogs() {
		progressDialog = new HBProgressDialog(this, 1, R.string.invite_hint);
		registerDialog(progressDialog);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.hb_welcome_invite);
		query = new AQuery(this);
		// The commit button starts disabled. The watcher is the only shown link between the input
		// and this button.
		query.id(R.id.conrim_commit_btn).enabled(false);

	}

	@Override
	public void onClick(final View paramView) {
		switch (paramView.getId()) {
		case R.id.conrim_commit_btn:
			submitInviteCode();
			break;
		case R.id.conrim_cancel_btn:
			// Skipping still sends the REGISTER_SUCCESSED action, which LoginActivity listens for
			// once registered in onResume.
			sendBroadcast(new Intent("com.valdafen.houbankfinance.REGISTER_SUCCESSED"));
			finish();
			break;
		default:
			break;
		}
	}

	private void submitInviteCode() {
		progressDialog.show();
		// The task receives this activity and reads the code back through getInviteCode.
		executeRequest(new FillInviteCodeTask(this, "", 0, ""));
	}

	/*********** 提交邀请码结果处理 START **********************************************************************************/
	private void onInviteResult(Result result) {
		ui(new InviteSuccessRunnable(this));

	}

	private void onInviteFailure(Result result) {
		ui(new InviteFailRunnable(this, result));
	}

	/*********** 提交邀请码结果处理 END ************************************************************************************/

	@Override
	protected void onResume() {
		super.onResume();
		StatisticalHelp.onEventStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(InviteCodeActivity.this).DeleteAcitivity(TAG);
	}
}
