/*
 * Lets the user change the bound phone number by first proving control of the current one with a
 * verification code. onCreate reads the bound phone from shared preferences and shows it formatted
 * in a disabled field. A watcher on the code field keeps Next enabled only while both the old
 * phone and the code have text. Sending a code shows the countdown label and executes a captcha
 * task, whose handlers post a start runnable or a failure runnable through ui, while the countdown
 * value starting at 60 is read and written through static accessors. Next shows the progress
 * dialog and executes a verify task, whose outcome posts either a binding runnable or a failure
 * runnable.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Intent;
import android.os.Bundle;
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
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.ValidityUtils;

import unnamed.ModifyPhoneCallListener;
import unnamed.ModifyPhoneTextWatcher;
import unnamed.ModifyPhoneCaptchaTask;
import unnamed.ModifyPhoneCountdownRunnable;
import unnamed.ModifyPhoneStartCountdownRunnable;
import unnamed.ModifyPhoneCountdownFailRunnable;
import unnamed.ModifyPhoneVerifyTask;
import unnamed.ModifyPhoneBindingRunnable;
import unnamed.ModifyPhoneFailRunnable;

/**
 * 修改手机号码界面
 */
public class ModifyPhoneActivity extends BaseDialogActivity implements View.OnClickListener {
    /**
     * The raw bound phone. The screen displays only its formatted form, while the send_auth_code
     * check and getPhone use this raw value.
     */
    private String phone;
    private AQuery query;
    private HBProgressDialog progressDialog;
    private HBBaseDialog callDialog;
    /**
     * Countdown value starting at 60. Unnamed-package code reads it with getCountdown and writes
     * it with setCountdown.
     */
    private int countdown = 60;
    private View.OnClickListener dialogClickListener = new ModifyPhoneCallListener(this);
    public static final String TAG = "ModifyPhoneActivity";
    private TextWatcher codeWatcher = new ModifyPhoneTextWatcher(this);

    // Accessors used by the listeners and tasks in the unnamed package
    public static int setCountdown(ModifyPhoneActivity activity, int countdown) {
        activity.countdown = countdown;
        return countdown;
    }

    public static HBBaseDialog getCallDialog(ModifyPhoneActivity activity) {
        return activity.callDialog;
    }

    public static void callHandleVerifyCodeSent(ModifyPhoneActivity activity, Result result) {
        activity.handleVerifyCodeSent(result);
    }

    public static void callUpdateNextButton(ModifyPhoneActivity activity) {
        activity.updateNextButton();
    }

    public static void callHandleVerifyCodeFailed(ModifyPhoneActivity activity, Result result) {
        activity.handleVerifyCodeFailed(result);
    }

    public static int getCountdown(ModifyPhoneActivity activity) {
        return activity.countdown;
    }

    public static void callHandleVerifyCodeChecked(ModifyPhoneActivity activity, Result result) {
        activity.handleVerifyCodeChecked(result);
    }

    public static AQuery getQuery(ModifyPhoneActivity activity) {
        return activity.query;
    }

    public static void callHandleVerifyCodeCheckFailed(ModifyPhoneActivity activity, Result result) {
        activity.handleVerifyCodeCheckFailed(result);
    }

    public static Runnable getCountdownRunnable(ModifyPhoneActivity activity) {
        return activity.countdownRunnable;
    }

    public static String getPhone(ModifyPhoneActivity activity) {
        return activity.phone;
    }

    public static HBProgressDialog getProgressDialog(ModifyPhoneActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHeadIcon(3);
        // Read before the query chain below, which displays this value formatted.
        phone = SharedPreferencesUtil.getBindingPhone(this.mContext);
        // Relies on query having been created in contentView before this chain runs. Each text or
        // clicked call applies to the view most recently selected by id.
        this.query
                .id(R.id.head_back)
                .clicked(this)
                .id(R.id.register_next)
                .clicked(this)
                .id(R.id.send_auth_code)
                .clicked(this)
                .id(R.id.head_Title)
                .text(R.string.user_login_update_phone)
                .id(R.id.old_phone)
                .text(FormatUtil.formatterPhone(phone))

                .enabled(false);
        // Only the code field has a watcher. old_phone is set once above, so updateNextButton's check
        // on it holds only while the formatted phone is non-empty.
        this.query.id(R.id.validate_code).getEditText().addTextChangedListener(codeWatcher);
        WalletApplication.getApplication(this).addActivity("ModifyPhoneActivity", this);
    }

    @Override
    protected void registerDialogs() {
        progressDialog = new HBProgressDialog(this, 1,
                R.string.message_load_sign);
        registerDialog(progressDialog);

        callDialog = new HBBaseDialog(this);

        callDialog.hasTitle(true);

        callDialog.setDialogTitle(getString(R.string.dialog_normal_title));

        callDialog.setButtonText(getString(R.string.dialog_normal_call),
                getString(R.string.dialog_normal_cancel));

        callDialog.setContent(getString(R.string.phone_num));

        callDialog.setCanceledOnTouchOutside(true);

        callDialog.setClickListener(dialogClickListener);

    }

    @Override
    public void contentView() {
        this.setContentView(R.layout.modify_phone_activity);
        this.query = new AQuery(this);
        // Next stays disabled until updateNextButton finds both fields non-empty.
        this.query.id(R.id.register_next).enabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.head_back:
            super.onBackPressed();
            break;
        case R.id.send_auth_code:
            // Validates the raw stored phone, not the formatted text on screen. An invalid value
            // shows a message and sends no code.
            if (!ValidityUtils.checkPhone(phone)) {
                fail(R.string.phone_invalid);
                break;
            }
            sendVerifyCode();

            break;
        case R.id.register_next:
            checkVerifyCode();
            break;
        }
    }

    private void updateNextButton() {
        // Reads the displayed old_phone text and the code field. For example, an empty code leaves
        // enable false, so Next stays disabled.
        boolean enable = !TextUtils.isEmpty(this.query.id(R.id.old_phone).getText())
                && !TextUtils.isEmpty(this.query.id(R.id.validate_code).getText());
        this.query.id(R.id.register_next).enabled(enable);
    }

    private void sendVerifyCode() {
        // Swaps the captcha label for the countdown label and disables the send button before the
        // task runs, so repeated taps start no further requests until something enables the button
        // again.
        this.query.id(R.id.countdown_label).visibility(View.VISIBLE);
        this.query.id(R.id.captcha_get).visibility(View.GONE);
        this.query.id(R.id.send_auth_code).enabled(false);
        this.query.id(R.id.old_phone).enabled(false);
        executeRequest(new ModifyPhoneCaptchaTask(ModifyPhoneActivity.this, "", 0, ""));

    }

    /**
     * Created once per activity, so every call to getCountdownRunnable returns this same instance.
     */
    private final Runnable countdownRunnable = new ModifyPhoneCountdownRunnable(this);

    private void handleVerifyCodeSent(Result result) {
        ui(new ModifyPhoneStartCountdownRunnable(this));
    }

    private void handleVerifyCodeFailed(Result result) {
        ui(new ModifyPhoneCountdownFailRunnable(this, result));
    }

    private void checkVerifyCode() {
        // Resets the dialog message before showing it, so the dialog always shows the loading text
        // when verification starts.
        progressDialog.setmMessage(getString(R.string.message_load_sign));

        progressDialog.show();
        executeRequest(new ModifyPhoneVerifyTask(this, "", 0, ""));

    }

    private void handleVerifyCodeChecked(Result result) {
        ui(new ModifyPhoneBindingRunnable(this));
    }

    private void handleVerifyCodeCheckFailed(Result result) {
        ui(new ModifyPhoneFailRunnable(this, result));
    }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK passes RESULT_OK back to the caller.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        // Runs for every result, whatever the code, so returning from any launched screen also
        // closes this one.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added under the same key.
        WalletApplication.getApplication(this).DeleteAcitivity("ModifyPhoneActivity");
    }
}
