/*
 * Lets the user change the login password using three fields: the current password, the new
 * password and a confirmation. One text watcher on all three fields keeps the submit button
 * enabled only while every field has text. A submit click then runs length and format checks in a
 * fixed order, stopping at the first failure with a message and focus on the failing field. When
 * every check passes, the progress dialog is shown and a request task is executed, and its result
 * comes back through callHandleResult, which posts a runnable through ui. The forget-password
 * button opens another screen with request code 9, and this screen finishes if that one returns
 * RESULT_OK.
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
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.HbKeyBoard;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.ValidityUtils;
import com.valdafen.houbankfinance.views.HBEditText;

import unnamed.ModifyPasswordWatcher;
import unnamed.ModifyPasswordTask;
import unnamed.ModifyPasswordCallListener;
import unnamed.ModifyPasswordFailRunnable;

public class ModifyPasswordActivity extends BaseDialogActivity implements
        View.OnClickListener {
    private AQuery query;
    private HBEditText oldPasswordEdit;
    private HBEditText newPasswordEdit;
    private HBEditText confirmPasswordEdit;
    private HBProgressDialog progressDialog;
    /**
     * Request code for the forget-password screen. onActivityResult compares against this same
     * field, so the launch and the check cannot drift apart.
     */
    private int forgetRequestCode = 9;
    /**
     * Inclusive bounds used by isPasswordLengthInvalid: lengths 6 through 20 pass, while 5 and 21
     * fail.
     */
    public static final int PASSWORD_LENGTH_MAX = 20;
    public static final int PASSWORD_LENGTH_MIN = 6;

    /**
     * Built in registerDialogs with a call button and a cancel button. Its clicks go to
     * dialogClickListener, and unnamed-package code reaches it through getCallDialog.
     */
    private HBBaseDialog callDialog;
    /**
     * A field initializer, so it already exists when registerDialogs passes it to
     * callDialog.setClickListener.
     */
    private View.OnClickListener dialogClickListener = new ModifyPasswordCallListener(this);
    public static final String TAG = "ModifyPasswordActivity";

    /**
     * One watcher instance is attached to all three fields, so an edit in any of them re-runs
     * updateSubmitEnabled through its static accessor.
     */
    private TextWatcher passwordWatcher = new ModifyPasswordWatcher(this);

    // Accessors used by the listeners and tasks in the unnamed package
    public static void callUpdateSubmitEnabled(ModifyPasswordActivity activity) {
        activity.updateSubmitEnabled();
    }

    public static void callHandleResult(ModifyPasswordActivity activity, Result result) {
        activity.handleResult(result);
    }

    public static HBEditText getOldPasswordEdit(ModifyPasswordActivity activity) {
        return activity.oldPasswordEdit;
    }

    public static HBEditText getNewPasswordEdit(ModifyPasswordActivity activity) {
        return activity.newPasswordEdit;
    }

    public static HBProgressDialog getProgressDialog(ModifyPasswordActivity activity) {
        return activity.progressDialog;
    }

    public static HBBaseDialog getCallDialog(ModifyPasswordActivity activity) {
        return activity.callDialog;
    }

    public static void updateSubmitEnabled(ModifyPasswordActivity activity) {
        activity.updateSubmitEnabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView();
        // Writes the system setting that controls whether typed password characters are briefly
        // shown, turning it off. Writing to Settings.System needs the app to hold permission to
        // change system settings.
        Settings.System.putInt(getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD, 0);
        this.setHeadIcon(3);
        // The button starts disabled. Only updateSubmitEnabled enables it again.
        this.query.id(R.id.btn_form_submit).enabled(false);
        // Registers this screen with the application under the key "ModifyPasswordActivity".
        // onDestroy removes the same key, so the two strings must match.
        WalletApplication.getApplication(this).addActivity("ModifyPasswordActivity", this);
    }

    @Override
    public void contentView() {
        this.setContentView(R.layout.password_modify_activity);
        this.query = new AQuery(this);
        this.query.id(R.id.head_Title).text(R.string.user_change_login_passwod);
        this.query.id(R.id.head_back).clicked(this);
        this.query.id(R.id.btn_form_submit).clicked(this);
        this.query.id(R.id.btn_forget_password).clicked(this);
        // These lookups must follow setContentView; before it, findViewById finds none of the
        // three fields.
        oldPasswordEdit = (HBEditText) findViewById(R.id.old_password_edit);
        newPasswordEdit = (HBEditText) findViewById(R.id.new_password_edit);
        confirmPasswordEdit = (HBEditText) findViewById(R.id.confirm_password_edit);
        oldPasswordEdit.getEdit().addTextChangedListener(passwordWatcher);
        newPasswordEdit.getEdit().addTextChangedListener(passwordWatcher);
        confirmPasswordEdit.getEdit().addTextChangedListener(passwordWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                // Calls the superclass back handling directly, skipping any onBackPressed override
                // in this class.
                super.onBackPressed();
                break;
            case R.id.btn_form_submit:
                submitPasswordChange();
                break;
            case R.id.btn_forget_password:
                intentForResult(ForgetPasswordActivity.class, forgetRequestCode);
                break;
        }
    }

    /**
     * Tests emptiness only. A single character in each field is enough to enable submit, and the
     * real rules are applied in submitPasswordChange.
     */
    private void updateSubmitEnabled() {
        if (!TextUtils.isEmpty(oldPasswordEdit.getEdit().getText())
                && !TextUtils.isEmpty(newPasswordEdit.getEdit().getText())
                && !TextUtils.isEmpty(confirmPasswordEdit.getEdit().getText())) {
            this.query.id(R.id.btn_form_submit).enabled(true);
        } else {
            this.query.id(R.id.btn_form_submit).enabled(false);
        }
    }

    private void submitPasswordChange() {
        // 检查原密码
        if (isPasswordLengthInvalid(oldPasswordEdit.getEdit().getText().toString())) {
            fail(R.string.user_old_password_invalid);
            oldPasswordEdit.getEdit().requestFocus();
            return;
        }

        // 检查新密码
        if (isPasswordLengthInvalid(newPasswordEdit.getEdit().getText().toString())) {
            fail(R.string.user_password_invalid);
            newPasswordEdit.getEdit().requestFocus();
            return;
        }
        // A true result from ValidityUtils.checkPasswordNumber rejects the new password with its
        // own message. This runs only after the length check has passed.
        if (ValidityUtils.checkPasswordNumber(newPasswordEdit.getEdit().getText().toString())) {
            fail(R.string.user_login_password_invalid);
            newPasswordEdit.getEdit().requestFocus();
            return;
        }

        // 检查确认密码
        if (ValidityUtils.checkPasswordNumber(confirmPasswordEdit.getEdit().getText().toString())) {
            fail(R.string.user_login_password_invalid);
            confirmPasswordEdit.getEdit().requestFocus();
            return;
        }
        // TextUtils.equals compares the two strings exactly. For example, "abc123" and "ABC123"
        // differ, so focus moves to the confirmation field.
        if (!TextUtils.equals(newPasswordEdit.getEdit().getText().toString(), confirmPasswordEdit
                .getEdit().getText().toString())) {
            fail(R.string.password_inconsistent);
            confirmPasswordEdit.getEdit().requestFocus();
            return;
        }
        // Shown before the request is executed. getProgressDialog hands this same instance to the
        // unnamed-package code.
        progressDialog.show();
        executeRequest(new ModifyPasswordTask(this, "", 0, ""));

    }

    @Override
    protected void registerDialogs() {
        // submitPasswordChange calls show on this instance, so registerDialogs must have run
        // before the submit button can be clicked.
        progressDialog = new HBProgressDialog(ModifyPasswordActivity.this,
                1, R.string.message_load_sign);
        registerDialog(progressDialog);

        callDialog = new HBBaseDialog(this);
        callDialog.hasTitle(true);
        callDialog.setDialogTitle(getString(R.string.dialog_normal_title));
        callDialog.setButtonText(getString(R.string.dialog_normal_call), getString(R.string.dialog_normal_cancel));
        callDialog.setContent(getString(R.string.phone_num));
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.setClickListener(dialogClickListener);
    }

    private void handleResult(Result result) {
        // This method does not branch on the result. Every result it receives is wrapped in
        // ModifyPasswordFailRunnable and handed to ui.
        ui(new ModifyPasswordFailRunnable(this, result));
    }

    private boolean isPasswordLengthInvalid(CharSequence s) {
        // Checks the length of the text only. For example, "12345" has length 5 and is invalid,
        // while "123456" has length 6 and is valid.
        return s.length() < PASSWORD_LENGTH_MIN || s.length() > PASSWORD_LENGTH_MAX;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, the three password fields are registered with the
        // inherited keyboard helper, sharing one setting object tied to this window.
        HbKeyBoard.InputSetting oldInSetting = new HbKeyBoard.InputSetting();
        oldInSetting.setWindowType(0);
        oldInSetting.setWindow(getWindow());
        mHBKeyBoard.addEditext(newPasswordEdit.getEdit(), oldInSetting);
        mHBKeyBoard.addEditext(oldPasswordEdit.getEdit(), oldInSetting);
        mHBKeyBoard.addEditext(confirmPasswordEdit.getEdit(), oldInSetting);
        // Paired with onEventEnd in onPause, so each visible period of the screen is reported as
        // one start and end.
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
        // Removes the entry that onCreate added under the same key.
        WalletApplication.getApplication(this).DeleteAcitivity("ModifyPasswordActivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen finishes only when the result is for code 9 and is RESULT_OK. A cancelled
        // forget-password flow leaves this screen open.
        if (requestCode == forgetRequestCode && resultCode == RESULT_OK) {
            this.finish();
        }
    }

}
