/*
 * First step of changing the trading password: the user requests a code for the bound phone and
 * then submits it. contentView shows the formatted bound phone in a disabled field and attaches
 * one watcher to both the identify_code and validate_code fields, so Next is enabled only while
 * both have text. Sending a code shows the countdown label, disables the validate_code field and
 * the send button, and executes a send-code task whose handlers post runnables through ui. Next
 * shows the progress dialog and executes a check task, and a result for request code 2 ends this
 * screen.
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
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import unnamed.ModifyPurchasePwdStepOneTextWatcher;
import unnamed.ModifyPurchasePwdSendCodeTask;
import unnamed.ModifyPurchasePwdCountdownRunnable;
import unnamed.ModifyPurchasePwdStartCountdownRunnable;
import unnamed.ModifyPurchasePwdCountdownFailRunnable;
import unnamed.ModifyPurchasePwdCheckTask;
import unnamed.ModifyPurchasePwdNextRunnable;
import unnamed.ModifyPurchasePwdFailRunnable;

/**
 * 修改交易密码第一步
 */
public class ModifyPurchasePwdStepOne extends BaseDialogActivity implements View.OnClickListener {
    private AQuery query;
    private HBProgressDialog progressDialog;
    /**
     * Countdown value starting at 60, shared with unnamed-package code through getCountdown and
     * setCountdown.
     */
    private int countdown = 60;

    // Accessors used by the listeners and tasks in the unnamed package
    public static int setCountdown(ModifyPurchasePwdStepOne one, int countdown) {
        one.countdown = countdown;
        return countdown;
    }

    public static void callUpdateNextButton(ModifyPurchasePwdStepOne one) {
        one.updateNextButton();
    }

    public static void callHandleVerifyCodeSent(ModifyPurchasePwdStepOne one, Result result) {
        one.handleVerifyCodeSent(result);
    }

    public static int getCountdown(ModifyPurchasePwdStepOne one) {
        return one.countdown;
    }

    public static void callHandleVerifyCodeFailed(ModifyPurchasePwdStepOne one, Result result) {
        one.handleVerifyCodeFailed(result);
    }

    public static AQuery getQuery(ModifyPurchasePwdStepOne one) {
        return one.query;
    }

    public static void callHandleVerifyCodeChecked(ModifyPurchasePwdStepOne one, Result result) {
        one.handleVerifyCodeChecked(result);
    }

    public static Runnable getCountdownRunnable(ModifyPurchasePwdStepOne one) {
        return one.countdownRunnable;
    }

    public static void callHandleVerifyCodeCheckFailed(ModifyPurchasePwdStepOne one, Result result) {
        one.handleVerifyCodeCheckFailed(result);
    }

    public static HBProgressDialog getProgressDialog(ModifyPurchasePwdStepOne one) {
        return one.progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHeadIcon(3);
        // Registers this screen under the key "ModifyPurchasePwdStepOne", the same key that
        // onDestroy removes.
        WalletApplication.getApplication(this).addActivity("ModifyPurchasePwdStepOne",this);
    }

    @Override
    protected void registerDialogs() {
        // checkVerifyCode calls setmMessage and show on this instance, so it depends on
        // registerDialogs having run first.
        progressDialog = new HBProgressDialog(this, 1,
                R.string.message_load_sign);
        registerDialog(progressDialog);
    }

    @Override
    public void contentView() {
        this.setContentView(R.layout.modify_purchasepwd_step_one);
        this.query = new AQuery(this);

        this.query.id(R.id.head_Title).text(R.string.user_register_change_trading_password);
        this.query.id(R.id.head_back).clicked(this);
        
        // 监听编辑框的输入状态
       this.query.id(R.id.identify_code).getEditText().addTextChangedListener(inputWatcher);
        
        // Shows the bound phone from shared preferences in formatted form. The field is disabled
        // below, so the user cannot edit it.
        this.query.id(R.id.phone).getEditText().setText((FormatUtil.formatterPhone(SharedPreferencesUtil.getBindingPhone(this))));
        this.query.id(R.id.validate_code).getEditText().addTextChangedListener(inputWatcher);
        // Next stays disabled until updateNextButton sees both code fields non-empty.
        this.query.id(R.id.register_next).clicked(this).enabled(false);
        //设置验证按钮可用
        this.query.id(R.id.send_auth_code).clickable(true).clicked(this);
        //设置手机号编辑框不可用
        this.query.id(R.id.phone).enabled(false);
    }
    
    private TextWatcher inputWatcher = new ModifyPurchasePwdStepOneTextWatcher(this);
    
    
    /**
     * Both code fields must have text. For example, text in identify_code with validate_code empty
     * leaves Next disabled.
     */
    private void updateNextButton() {
        boolean enable = !TextUtils.isEmpty(this.query.id(R.id.identify_code).getText())
                && !TextUtils.isEmpty(this.query.id(R.id.validate_code).getText());
        this.query.id(R.id.register_next).enabled(enable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                super.onBackPressed();
                break;
            case R.id.send_auth_code:
                // 发送验证码
                sendVerifyCode();
                break;
            case R.id.register_next:
                checkVerifyCode();
                break;
            default:
                break;
        }
    }

    private void sendVerifyCode() {
        this.query.id(R.id.countdown_label).visibility(View.VISIBLE);
        this.query.id(R.id.captcha_get).visibility(View.GONE);
        // Disables the validate_code field along with the send button before the send-code task
        // runs.
        this.query.id(R.id.validate_code).enabled(false);
        this.query.id(R.id.send_auth_code).enabled(false);
        executeRequest(new ModifyPurchasePwdSendCodeTask(ModifyPurchasePwdStepOne.this, "", 0, ""));
    }

    /**
     * Created once per activity, so getCountdownRunnable always returns this same instance.
     */
    private final Runnable countdownRunnable = new ModifyPurchasePwdCountdownRunnable(this);

    private void handleVerifyCodeSent(Result result) {
        ui(new ModifyPurchasePwdStartCountdownRunnable(this));
        // The send button is enabled again as soon as the code is reported sent. This happens
        // here, not inside the posted runnable.
        this.query.id(R.id.send_auth_code).enabled(true);
    }

    private void handleVerifyCodeFailed(Result result) {
        ui(new ModifyPurchasePwdCountdownFailRunnable(this, result));
    }

    private void checkVerifyCode() {
        // Resets the dialog message before showing it, so the dialog always shows the loading text
        // when the check starts.
        progressDialog.setmMessage(getString(R.string.message_load_sign));
        progressDialog.show();
        executeRequest(new ModifyPurchasePwdCheckTask(ModifyPurchasePwdStepOne.this, "", 0, ""));
    }

    private void handleVerifyCodeChecked(Result result) {
        ui(new ModifyPurchasePwdNextRunnable(this));
    }

    private void handleVerifyCodeCheckFailed(Result result) {
        ui(new ModifyPurchasePwdFailRunnable(this, result));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalletApplication.getApplication(this).DeleteAcitivity("ModifyPurchasePwdStepOne");
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2, RESULT_OK is passed back to the caller and this screen finishes.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }
        // For request code 2, RESULT_CANCELED also finishes this screen, but without setting a
        // result. Other codes leave the screen open.
        if (requestCode == 2 && resultCode == RESULT_CANCELED) {
            this.finish();
        }
    }
}
