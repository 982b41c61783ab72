/*
 * Lets the user change the purchase password by entering the old password, a new one and a
 * confirmation. One shared text watcher is attached to all three fields, and the confirm button is
 * enabled only while all three hold text. Pressing it checks lengths and equality, shows the
 * progress dialog and runs the modify request. The forgot-password link opens the step-one reset
 * screen directly when the stored ID-card flag is "Y"; otherwise it first runs the auth-state
 * request. Callback objects reach private members through the static helpers, and their outcomes
 * are handed to ui() as runnables.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.HbKeyBoard.InputSetting;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.views.HBAlertDialog;
import com.valdafen.houbankfinance.views.HBEditText;

import unnamed.AuthStateFetchTask;
import unnamed.PurchasePwdAuthRunnable;
import unnamed.PurchasePwdTextWatcher;
import unnamed.PurchasePwdModifyTask;
import unnamed.PurchasePwdAuthClickListener;
import unnamed.PurchasePwdFailRunnable;

public class ActivityModifyPurchasePassword extends BaseDialogActivity implements View.OnClickListener {
    private HBProgressDialog progressDialog;
	private HBAlertDialog alertDialog;
	private AQuery query;
	public static final String TAG = "ActivityModifyPurchasePassword";
	private HBEditText oldPwdEdit;
	private HBEditText newPwdEdit;
	private HBEditText confirmPwdEdit;

	/**认证后打开的页面 (AuthActivity.TO_MODIFY_CASHDRAW_PWD)**/
	private int authTargetPage = 6;
	/**
	 * Inclusive bounds used by isPasswordLengthInvalid for the old and new password: 6 and 20
	 * characters pass, while 5 and 21 fail.
	 */
	public static final int PASSWORD_LENGTH_MAX = 20;
	public static final int PASSWORD_LENGTH_MIN = 6;
	/**
	 * One watcher instance is added to all three edit fields in contentView, so a change in any of
	 * them reaches the same object.
	 */
	private TextWatcher textWatcher = new PurchasePwdTextWatcher(this);

	// 供回调类访问的方法
	public static HBAlertDialog getAlertDialog(ActivityModifyPurchasePassword activity) {
		return activity.alertDialog;
	}

	public static void handleResult(ActivityModifyPurchasePassword activity, Result result) {
		activity.showResult(result);
	}

	public static void handleAuthState(ActivityModifyPurchasePassword activity, IDAuthStateEntity entity) {
		activity.showAuthState(entity);
	}

	/**
	 * Re-runs the empty-field check that enables or disables the confirm button.
	 */
	public static void refreshSubmitState(ActivityModifyPurchasePassword activity) {
		activity.refreshSubmitState();
	}

	public static HBEditText getOldPwdEdit(ActivityModifyPurchasePassword activity) {
		return activity.oldPwdEdit;
	}

	public static HBEditText getNewPwdEdit(ActivityModifyPurchasePassword activity) {
		return activity.newPwdEdit;
	}

	public static HBProgressDialog getProgressDialog(ActivityModifyPurchasePassword activity) {
		return activity.progressDialog;
	}

	public static int getAuthTargetPage(ActivityModifyPurchasePassword activity) {
		return activity.authTargetPage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(3);
		// 设置密码隐藏（明文）
		Settings.System.putInt(this.getContentResolver(), "show_password", 0);
		// query is assigned only in contentView, so that method must already have run when this
		// line executes. The button starts disabled until refreshSubmitState sees all three fields
		// filled.
		query.id(R.id.btn_confirm).enabled(false);
		// Registers this screen under TAG with the application; onDestroy removes the same key.
		WalletApplication.getApplication(this).addActivity(TAG, this);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.ac_activity_modify_purchase_password);
		query = new AQuery(this);
		// 设置标头标题
		query.id(R.id.tv_head_title).text(R.string.common_modify_purchase_password);
		// 设置标头监听
		query.id(R.id.iv_head_left).clicked(this);
		query.id(R.id.btn_confirm).clicked(this);
		query.id(R.id.forget_purchase_password_tv).visibility(View.VISIBLE).clicked(this);
		oldPwdEdit = (HBEditText) findViewById(R.id.old_pwd_edit);
		newPwdEdit = (HBEditText) findViewById(R.id.modify_purchase_password_editText);
		confirmPwdEdit = (HBEditText) findViewById(R.id.confirm_modify_purchase_password_editText);
		oldPwdEdit.getEdit().addTextChangedListener(textWatcher);
		newPwdEdit.getEdit().addTextChangedListener(textWatcher);
		confirmPwdEdit.getEdit().addTextChangedListener(textWatcher);
	}

    @Override
    protected void onResume() {
        super.onResume();
        // A single InputSetting, bound to this activity's window, is shared by all three fields
        // registered with mHBKeyBoard below.
        InputSetting inputSetting = new InputSetting();
        inputSetting.setWindowType(0);
        inputSetting.setWindow(getWindow());
        mHBKeyBoard.addEditext(this.newPwdEdit.getEdit(), inputSetting);
        mHBKeyBoard.addEditext(this.oldPwdEdit.getEdit(), inputSetting);
        mHBKeyBoard.addEditext(this.confirmPwdEdit.getEdit(), inputSetting);
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head_left:
			super.onBackPressed();
			break;
		case R.id.btn_confirm:
			submitPasswordChange();
			break;
		case R.id.forget_purchase_password_tv:
			openForgetPurchasePassword();
			break;
		default:
			break;
		}
	}

	private void openForgetPurchasePassword() {
		// A stored "Y" goes straight to step one of the reset flow with request code 1. A null,
		// "N" or any other value first runs the auth-state request instead.
		boolean idCardFlag = isIdCardValidated();
		if (idCardFlag) {
			intentForResult(ModifyPurchasePwdStepOne.class, 1);
		} else {
			fetchAuthState();
		}
	}

	private boolean isIdCardValidated() {
		// Comparing from the literal side means a null preference yields false rather than
		// throwing.
		return "Y".equals(SharedPreferencesUtil.getIdCardValidate(mContext));
	}

	private void fetchAuthState() {
		executeRequest(new AuthStateFetchTask(ActivityModifyPurchasePassword.this, "", 0, ""));
	}

	private void showAuthState(final IDAuthStateEntity result) {
		// The state entity is only passed on to the runnable handed to ui(); this method does not
		// inspect it.
		ui(new PurchasePwdAuthRunnable(this, result));
	}

	// 三个输入框都不为空时才可点击下一步
	private void refreshSubmitState() {
		if (!TextUtils.isEmpty(oldPwdEdit.getEdit().getText()) && !TextUtils.isEmpty(newPwdEdit.getEdit().getText())
				&& !TextUtils.isEmpty(confirmPwdEdit.getEdit().getText())) {
			query.id(R.id.btn_confirm).enabled(true);
		} else {
			query.id(R.id.btn_confirm).enabled(false);
		}
	}

	private void submitPasswordChange() {
		// Checks run in order: old, new, then confirmation. The first failure shows its message,
		// moves focus to that field and returns, so at most one error appears per press.
		if(isPasswordLengthInvalid(oldPwdEdit.getEdit().getText().toString())){
			fail(R.string.txt_old_purchase_password);
			oldPwdEdit.getEdit().requestFocus();
			return;
		}
		if(isPasswordLengthInvalid(newPwdEdit.getEdit().getText().toString())){
			fail(R.string.txt_new_purchase_password);
			newPwdEdit.getEdit().requestFocus();
			return;
		}
		// The confirmation is not length-checked itself, because once the new password has passed,
		// equality implies the same length. Example: new "abc123" with confirm "abc124" fails here
		// and focuses the confirm field.
		if (!TextUtils.equals(newPwdEdit.getEdit().getText().toString(), confirmPwdEdit.getEdit().getText().toString())) {
			fail( R.string.common_purchase_password2_error);
			confirmPwdEdit.getEdit().requestFocus();
			return;
		}
		// The progress dialog is shown before the request starts. Nothing in this class dismisses
		// it; callbacks can reach it through getProgressDialog.
		progressDialog.show();
		executeRequest(new PurchasePwdModifyTask(ActivityModifyPurchasePassword.this, "", 0, ""));

	}
	
	private boolean isPasswordLengthInvalid(CharSequence password){
		// Counts the characters of the raw text without trimming, so spaces count toward the 6 to
		// 20 limit.
		return password.length() < PASSWORD_LENGTH_MIN || password.length() > PASSWORD_LENGTH_MAX;
	}

	@Override
	protected void registerDialogs() {
        progressDialog = new HBProgressDialog(this, 1,
                R.string.common_refresh_loading);
        registerDialog(progressDialog);
		// The alert's positive button runs confirmListener, which is built with this activity;
		// callbacks reach the alert itself through getAlertDialog.
		alertDialog = new HBAlertDialog(this, true, getString(R.string.common_dialog_alert),
				getString(R.string.common_quit_auth));
		alertDialog.setPositiveBtn(getString(R.string.common_sure));
		alertDialog.setNegativeBtn(getString(R.string.common_cancel));
		alertDialog.setPositiveListener(confirmListener);
		alertDialog.setCancelable(true);// 重点，物理返回键是否按效

	}

	private View.OnClickListener confirmListener = new PurchasePwdAuthClickListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(TAG);
	}

	private void showResult(final Result result) {
		ui(new PurchasePwdFailRunnable(this, result));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one used when opening ModifyPurchasePwdStepOne, so a successful
		// reset there closes this screen as well. Any other code, or a cancel, leaves it open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			finish();
		}
	}
}
