/*
 * Second step of changing the trading password: the user types the new password twice and submits
 * it. A shared watcher on both fields enables submit only while both have text. submitPassword
 * then checks each length against 6 to 20 and checks that the two match, stopping at the first
 * failure with focus on the failing field. It then derives accountType from the userName intent
 * extra, shows the progress dialog and executes a request task, whose success and failure handlers
 * post runnables through ui.
 */
package com.valdafen.houbankfinance.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.user.UserParamSet$LoginParam$AccountType;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.HbKeyBoard;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.ValidityUtils;
import com.valdafen.houbankfinance.views.HBEditText;

import java.util.Locale;

import unnamed.ModifyPurchasePwdStepTwoTextWatcher;
import unnamed.ModifyPurchasePwdForgotTask;
import unnamed.ModifyPurchasePwdSuccessRunnable;
import unnamed.ModifyPurchasePwdStepTwoFailRunnable;

public class ModifyPurchasePwdStepTwo extends BaseDialogActivity implements View.OnClickListener {

    private AQuery query;
    private HBEditText firstPasswordEdit;
    private HBEditText secondPasswordEdit;
    private HBProgressDialog progressDialog;
    /**
     * Set on each submit to the lowercased name of either MOBILE or MAIL, depending on whether
     * userName passes the phone check.
     */
    private String accountType;

    /**
     * Inclusive bounds used by isPasswordLengthInvalid: lengths 6 through 20 pass.
     */
    public static final int PASSWORD_LENGTH_MIN = 6;
    public static final int PASSWORD_LENGTH_MAX = 20;

    /**
     * Intent extra key for the user name. submitPassword reads it on every submit.
     */
    public static final String EXTRA_USER_NAME = "userName";
    public static final String TAG = "ModifyPurchasePwdStepTwo";

    // Accessors used by the listeners and tasks in the unnamed package
    public static void callUpdateSubmitButton(ModifyPurchasePwdStepTwo two) {
        two.updateSubmitButton();
    }

    public static void callHandleSubmitSuccess(ModifyPurchasePwdStepTwo two, Result result) {
        two.handleSubmitSuccess(result);
    }

    public static HBEditText getFirstPasswordEdit(ModifyPurchasePwdStepTwo two) {
        return two.firstPasswordEdit;
    }

    public static void callHandleSubmitFailed(ModifyPurchasePwdStepTwo two, Result result) {
        two.handleSubmitFailed(result);
    }

    public static HBEditText getSecondPasswordEdit(ModifyPurchasePwdStepTwo two) {
        return two.secondPasswordEdit;
    }

    public static HBProgressDialog getProgressDialog(ModifyPurchasePwdStepTwo two) {
        return two.progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView must run before the field lookups are used. onResume and the watcher both
        // read firstPasswordEdit and secondPasswordEdit.
        this.contentView();
        this.setHeadIcon(3);
        WalletApplication.getApplication(this).addActivity("ModifyPurchasePwdStepTwo",this);
    }

    @Override
    public void contentView() {
        this.setContentView(R.layout.modify_purchasepwd_step_two);
        this.query = new AQuery(this);
        this.query.id(R.id.head_Title).text(R.string.user_register_change_trading_password);

        // Found after setContentView; before it, these lookups find nothing.
        firstPasswordEdit = (HBEditText) findViewById(R.id.first_password_edit);
        secondPasswordEdit = (HBEditText) findViewById(R.id.second_password_edit);
        firstPasswordEdit.getEdit().addTextChangedListener(passwordWatcher);
        secondPasswordEdit.getEdit().addTextChangedListener(passwordWatcher);

        this.query.id(R.id.head_back).clicked(this);
        this.query.id(R.id.btn_form_submit).clicked(this);
        // Starts disabled. Only updateSubmitButton enables it, once both fields have text.
        this.query.id(R.id.btn_form_submit).enabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                // Back ends this step with RESULT_CANCELED rather than simply going back, so the
                // launching screen receives an explicit cancellation.
                setResult(RESULT_CANCELED);
                this.finish();
                break;
            case R.id.btn_form_submit:
                submitPassword();
                break;
        }
    }

    private void updateSubmitButton() {
        if (!TextUtils.isEmpty(firstPasswordEdit.getEdit().getText())
                && !TextUtils.isEmpty(secondPasswordEdit.getEdit().getText())) {
            this.query.id(R.id.btn_form_submit).enabled(true);
        } else {
            this.query.id(R.id.btn_form_submit).enabled(false);
        }
    }

    private void submitPassword() {

        // 检查密码
        if (isPasswordLengthInvalid(firstPasswordEdit.getEdit().getText().toString())) {
            fail(R.string.pay_pwd_length_error);
            firstPasswordEdit.getEdit().requestFocus();
            return;
        }
        if (isPasswordLengthInvalid(secondPasswordEdit.getEdit().getText().toString())) {
            fail(R.string.pay_pwd_length_error);
            secondPasswordEdit.getEdit().requestFocus();
            return;
        }
        // Exact string comparison. Any difference sends focus to the second field with the
        // inconsistency message.
        if (!TextUtils.equals(firstPasswordEdit.getEdit().getText().toString(), secondPasswordEdit
                .getEdit().getText().toString())) {
            fail(R.string.password_inconsistent);
            secondPasswordEdit.getEdit().requestFocus();
            return;
        }

        String userName = getIntent().getStringExtra(EXTRA_USER_NAME);

        // A userName that passes ValidityUtils.checkPhone counts as a mobile account. Anything
        // else is treated as mail.
        if (ValidityUtils.checkPhone(userName)) {
            accountType = UserParamSet$LoginParam$AccountType.MOBILE + "";
        } else {
            accountType = UserParamSet$LoginParam$AccountType.MAIL + "";
        }

        accountType = accountType.toLowerCase(Locale.ENGLISH);
        // getProgressDialog exposes this same instance to the unnamed-package code that handles
        // the result.
        progressDialog.show();
        executeRequest(new ModifyPurchasePwdForgotTask(ModifyPurchasePwdStepTwo.this, "", 0, ""));
    }

    private void handleSubmitSuccess(Result result) {
        ui(new ModifyPurchasePwdSuccessRunnable(this));
    }

    private void handleSubmitFailed(Result result) {
        ui(new ModifyPurchasePwdStepTwoFailRunnable(this, result));
    }

    @Override
    protected void registerDialogs() {
        progressDialog = new HBProgressDialog(this, 1,
                R.string.message_load_sign);
        registerDialog(progressDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, both password fields are registered with the inherited
        // keyboard helper, sharing one setting object tied to this window.
        HbKeyBoard.InputSetting oldInSetting = new HbKeyBoard.InputSetting();
        oldInSetting.setWindowType(0);
        oldInSetting.setWindow(getWindow());
        mHBKeyBoard.addEditext(firstPasswordEdit.getEdit(), oldInSetting);
        mHBKeyBoard.addEditext(secondPasswordEdit.getEdit(), oldInSetting);
        StatisticalHelp.onEventStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticalHelp.onEventEnd(this);
    }

    private boolean isPasswordLengthInvalid(CharSequence s) {
        // For example, a 21-character password fails the upper bound and a 6-character one passes.
        return s.length() < PASSWORD_LENGTH_MIN || s.length() > PASSWORD_LENGTH_MAX;
    }

    /**
     * A field initializer, so it is already set when contentView attaches it to both fields.
     */
    private TextWatcher passwordWatcher = new ModifyPurchasePwdStepTwoTextWatcher(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added under the same key.
        WalletApplication.getApplication(this).DeleteAcitivity("ModifyPurchasePwdStepTwo");
    }
}
