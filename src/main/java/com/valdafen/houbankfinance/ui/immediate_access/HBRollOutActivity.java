/*
 * Roll-out screen: reads a maximum amount, a data ID and an ImmediateAccess record from the
 * launching intent, shows an amount field whose hint carries the formatted maximum, and attaches a
 * confirm button listener and an amount watcher. Those helpers, like the request and the result
 * runnables, are built with this activity and reach its private dialogs, views and password
 * through the static accessors and dispatch methods. registerDialogs builds the password, wait and
 * confirm dialogs. requestRollOut sends a RollOutRequest, the dispatch methods accept a Result and
 * hand it to a runnable for the base class ui method, and showSuccess moves on to the success
 * screen and closes this one.
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.entity.ImmediateAccess;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;
import com.valdafen.houbankfinance.views.HBWaitDialog;

import unnamed.AmountTextWatcher2;
import unnamed.ConfirmClickListener;
import unnamed.DialogButtonClickListener;
import unnamed.PasswordDialogListener;
import unnamed.RollOutErrorRunnable;
import unnamed.RollOutRequest;
import unnamed.RollOutResultRunnable;
import unnamed.WaitDialogLaunchListener;

/**
 * 转出界面
 */
public class HBRollOutActivity extends BaseDialogActivity {

	/**
	 * 可以转出最大的数值
	 */
	public static final String CAN_BE_EXIT = "canBeExitValue";
	/**
	 * 源数据
	 */
	public static final String EXTRA_DATA = "com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity.EXTRA_DATA";
	/**
	 * 数据ID
	 */
	public static final String EXTRA_DATA_ID = "com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity.EXTRA_DATA_ID";

	private HBTransPasswordDialog passwordDialog;
	private String maxAmount;
	private String dataId;
	private HBWaitDialog waitDialog;
	/**
	 * Only the static setPassword and getPassword accessors touch this value; nothing else in the
	 * class assigns it.
	 */
	private String password;
	private HBBaseDialog confirmDialog;
	private ImmediateAccess immediateAccess;

	private EditText amountInput;
	private TextView confirmButton, descriptionText;

	/**
	 * Each listener and watcher below is created during field initialisation with this activity,
	 * so it exists before contentView or registerDialogs run, and it keeps a reference to the
	 * activity.
	 */
	private HBTransPasswordDialog.OnDialogClickListener passwordDialogListener = new PasswordDialogListener(this);

	private View.OnClickListener dialogClickListener = new DialogButtonClickListener(this);

	private View.OnClickListener confirmClickListener = new ConfirmClickListener(this);

	private TextWatcher amountWatcher = new AmountTextWatcher2(this);

	/**
	 * These static accessors and dispatch methods forward to private members so the listener,
	 * task and runnable classes can reach them.
	 */
	public static HBTransPasswordDialog getPasswordDialog(HBRollOutActivity activity) {
		return activity.passwordDialog;
	}

	public static HBWaitDialog getWaitDialog(HBRollOutActivity activity) {
		return activity.waitDialog;
	}

	public static HBBaseDialog getConfirmDialog(HBRollOutActivity activity) {
		return activity.confirmDialog;
	}

	public static EditText getAmountInput(HBRollOutActivity activity) {
		return activity.amountInput;
	}

	public static TextView getConfirmButton(HBRollOutActivity activity) {
		return activity.confirmButton;
	}

	public static String getDataId(HBRollOutActivity activity) {
		return activity.dataId;
	}

	public static String getPassword(HBRollOutActivity activity) {
		return activity.password;
	}

	/**
	 * Returns the value just stored, so a caller can assign and use it in one expression.
	 */
	public static String setPassword(HBRollOutActivity activity, String password) {
		activity.password = password;
		return password;
	}

	public static void callCancelPasswordDialog(HBRollOutActivity activity) {
		activity.cancelPasswordDialog();
	}

	public static void requestRollOut(HBRollOutActivity activity) {
		activity.requestRollOut();
	}

	public static void dispatchRollOutResult(HBRollOutActivity activity, Result result) {
		activity.showRollOutResult(result);
	}

	public static void dispatchRollOutError(HBRollOutActivity activity, Result result) {
		activity.showRollOutError(result);
	}

	public static void showSuccess(HBRollOutActivity activity) {
		activity.showSuccess();
	}

	@Override
	public void contentView() {
		setContentView(R.layout.activity_hb_roll_out);
		setTitle(R.string.hb_roll_out_title);
		// readExtras must run before the hint code below, since maxAmount is only assigned there.
		readExtras();
		amountInput = (EditText) findViewById(R.id.amount_input);

		confirmButton = (TextView) findViewById(R.id.confirm_button);
		descriptionText = (TextView) findViewById(R.id.roll_out_description_text);

		String format = getString(R.string.roll_out_description);
		// The colour span covers a fixed character range of the formatted string, so changing the
		// roll_out_description text can shift which part is highlighted.
		descriptionText.setText(TextStyleUtil.getColorSpan(format, R.color.hb_home_tabbar_selected_text_color, getApplicationContext(), 19, 29));

		// No hint is set when the maximum is null or empty; otherwise the maximum is trimmed,
		// formatted and appended to the hint prefix.
		if (!TextUtils.isEmpty(maxAmount)) {
			amountInput.setHint(getString(R.string.roll_out_amount_hint) + FormatUtil.getFormateMoney(maxAmount.trim()));
		}

		confirmButton.setOnClickListener(confirmClickListener);

		amountInput.addTextChangedListener(amountWatcher);
		WalletApplication.getApplication(this).addActivity("HBRollOutActivity", this);
	}

	private void readExtras() {
		// getExtras() returns null when the intent carries no extras, so the launching intent must
		// supply a bundle; keys missing from the bundle leave the fields null.
		maxAmount = getIntent().getExtras().getString(CAN_BE_EXIT);
		dataId = getIntent().getExtras().getString(EXTRA_DATA_ID);
		immediateAccess = (ImmediateAccess) getIntent().getExtras().getSerializable(EXTRA_DATA);
	}

	private void cancelPasswordDialog() {
		// Cancels only when the dialog exists and is visible, so a call before registerDialogs or
		// a second call does nothing.
		if (passwordDialog != null && passwordDialog.isShowing()) {
			passwordDialog.cancel();
		}
	}

	private void requestRollOut() {
		// Each call builds a fresh RollOutRequest and hands it to the base class executeRequest.
		executeRequest(new RollOutRequest(this, "", 0, ""));
	}

	private void showRollOutResult(Result result) {
		// 转出数据
		ui(new RollOutResultRunnable(this, result));
	}

	private void showRollOutError(Result result) {
		// The error runnable gets only the activity; the Result argument is not passed on.
		ui(new RollOutErrorRunnable(this));
	}

	@Override
	protected void registerDialogs() {
		// The same title string is set through both setTitle and setDialogTitle, the dialog's
		// button is hidden, and its input is switched to password type.
		passwordDialog = new HBTransPasswordDialog(this);
		passwordDialog.setOnDialogClickListener(passwordDialogListener);
		passwordDialog.VisbleButton(false);
		passwordDialog.setTitle(getString(R.string.remittance_setup_gesture));
		passwordDialog.setDialogTitle(getString(R.string.remittance_setup_gesture));
		passwordDialog.setInputPasswordType();
		waitDialog = new HBWaitDialog(this);
		// The wait dialog reports its launch animation to a listener that holds this activity.
		waitDialog.setLaunchAnimationListener(new WaitDialogLaunchListener(this));
		confirmDialog = new HBBaseDialog(this);
		confirmDialog.hasTitle(true);
		confirmDialog.setDialogTitle(getString(R.string.hb_roll_out_confirm_dialog_title));
		confirmDialog.setButtonText(getString(R.string.cancel), getString(R.string.verify_in_gesture_confirm));
		confirmDialog.setContent(getString(R.string.hb_roll_out_confirm_dialog_message, getString(R.string.hb_return_pay_withdrawal_method)));
		// Touching outside dismisses the confirm dialog, and both of its buttons report to
		// dialogClickListener.
		confirmDialog.setCanceledOnTouchOutside(true);
		confirmDialog.setClickListener(dialogClickListener);
	}

	private void showSuccess() {
		Intent i = new Intent(this, SuccessedActivity.class);
		// Title and type extras both use roll_out_title; the keys are literal strings that must
		// match what SuccessedActivity reads.
		i.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TITILE", getString(R.string.roll_out_title));
		i.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TYPE", getString(R.string.roll_out_title));
		i.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_DESCRIPTION", getString(R.string.roll_out_show_message));
		startActivity(i);
		// finish() removes the roll-out screen, so going back from the success page does not
		// return to it.
		finish();
	}

}
