/*
 * Runs a registration form: phone number, SMS code, picture captcha and two password fields. Text
 * watchers store each field through the static setters, and button taps go through onClick.
 * Network work is queued with executeRequest as task objects built with this activity. The send
 * button runs SendVerifyCodeTask, and submit runs local checks and then CheckVerifyCodeTask.
 * RegisterTask runs through requestRegister, which helpers reach via requestDeviceRegister. Each
 * result comes back through a handle method that wraps it in a runnable passed to ui. The
 * countdown field and countdownRunnable are state shared with those helpers.
 */
package com.valdafen.houbankfinance.ui.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.PictureValidate;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.HbKeyBoard.InputSetting;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.ValidityUtils;
import com.valdafen.houbankfinance.views.HBEditText;

import unnamed.RegisterTextWatcher;
import unnamed.RegisterCountdownRunnable;
import unnamed.CheckVerifyCodeTask;
import unnamed.RegisterFailure;
import unnamed.RegisterTask;
import unnamed.RegisterSuccess;
import unnamed.RegisterFailureUi;
import unnamed.PictureCaptchaTask;
import unnamed.PictureCaptchaShow;
import unnamed.PictureCaptchaFailure;
import unnamed.UsernameWatcher;
import unnamed.PasswordWatcher;
import unnamed.ConfirmPasswordWatcher;
import unnamed.CaptchaWatcher;
import unnamed.SubmitClickListener;
import unnamed.SendVerifyCodeTask;
import unnamed.RegisterButtonReset;
import unnamed.RegisterFailureButtonReset;

/**
 * Registration form with phone, SMS code, picture captcha and two password fields. Submit stays
 * disabled until updateSubmitState finds every required field filled and the agreement toggle
 * selected.
 */
public class RegisterActivity extends BaseDialogActivity implements View.OnClickListener {

    public static final String TAG = "RegisterActivity";
    //合同地址
    public static final String URL_REGISTER_CONTRACT = "http://www.finance-app.example/web/mobile/userRule";
    // views
    private HBEditText confirmPasswordView;
    private HBEditText passwordView;
    private ImageView refreshIcon;
    private ImageView captchaImage;
    private TextView captchaText;
    private EditText captchaInput;
    private HBProgressDialog progressDialog;
    // request params
    private String phone;
    private String smsCode;
    private AQuery query;
    private String password;
    private String confirmPassword;
    private String pictureCode;
    /**
     * Seconds left on the resend timer. It starts at 60 and onClick resets it to 60 before each
     * send; helpers read and write it through getCountdown and setCountdown.
     */
    private int countdown = 60;
    // count down a value in second
    private final Runnable countdownRunnable = new RegisterCountdownRunnable(this);

    @Override
    public void contentView() {
        setContentView(R.layout.activity_register);

        // 关闭系统的显示密码
        Settings.System.putInt(getContentResolver(), "show_password", 0);

        setHeadIcon(3);
        setTitle(R.string.register);

        // Must be created before the chained lookups below, since every later query.id call uses
        // it.
        query = new AQuery(this);
        confirmPasswordView = (HBEditText) findViewById(R.id.confirmPassword);
        passwordView = (HBEditText) findViewById(R.id.password);

        // statically control the password visibility
        EditText confirmPasswordEdit = confirmPasswordView.getEdit();
        // Only the confirmation field is masked here; this method sets no transformation on the
        // password field.
        confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditText passwordEdit = passwordView.getEdit();
        // Submit begins disabled, and only updateSubmitState enables it.
        query.id(R.id.loginButton).clicked(this)

                .id(R.id.sendVerifyCode).clicked(this)

                .id(R.id.submitButton).enabled(false).clicked(this)

                .id(R.id.autoLogin).clicked(this)

                .id(R.id.contract).clicked(this);

        // The agreement toggle starts selected, so with the default state only the text fields
        // decide whether submit is enabled.
        query.id(R.id.autoLogin).getView().setSelected(true);


        ((ScrollView) query.id(R.id.mainContent).getView()).setVerticalScrollBarEnabled(false);

        // Each watcher gets this activity. The phone and username watchers attach through query,
        // while the password watchers attach to the inner EditText that HBEditText exposes through
        // getEdit.
        query.id(R.id.phone).getEditText().addTextChangedListener(new RegisterTextWatcher(this));
        query.id(R.id.username).getEditText().addTextChangedListener(new UsernameWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordWatcher(this));
        confirmPasswordEdit.addTextChangedListener(new ConfirmPasswordWatcher(this));

        query.id(R.id.verifyIdCodeEt).getEditText().addTextChangedListener(new CaptchaWatcher(this));

        // obtain views
        refreshIcon = (ImageView) findViewById(R.id.captchaImage);
        // Assigned in this order after contentView has loaded the layout; refreshCaptcha, called
        // below, uses refreshIcon and captchaInput.
        captchaImage = (ImageView) findViewById(R.id.clearIcon);
        captchaText = (TextView) findViewById(R.id.captchaText);
        captchaInput = (EditText) findViewById(R.id.verifyIdCodeEt);

        // The register_del view does not go through onClick; it gets its own SubmitClickListener
        // built with this activity.
        findViewById(R.id.register_del).setOnClickListener(new SubmitClickListener(this));

        // Runs after refreshIcon and captchaInput are found, because refreshCaptcha uses both.
        refreshCaptcha();

        query.id(R.id.phone).getEditText().requestFocus();
    }

    @Override
    public void onClick(View v) {

        // Handles the five views registered with query above; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.loginButton:
                // Calls the base back handling directly, which leaves this screen without
                // registering.
                super.onBackPressed();
                break;

            case R.id.sendVerifyCode:
                // Example: an empty phone number, or one that ValidityUtils.checkPhone rejects,
                // shows the format message and refocuses the phone field. No request is sent and
                // countdown stays unchanged.
                if (TextUtils.isEmpty(phone) || !ValidityUtils.checkPhone(phone)) {
                    fail(getString(R.string.phone_format));
                    query.id(R.id.phone).getEditText().requestFocus();
                    return;
                }
                // Reset before sending, so a second send after an earlier countdown starts again
                // from 60 seconds.
                countdown = 60;// count down a value in second

                sendVerifyCode();

                break;

            case R.id.submitButton:

                // If the local checks fail, a new picture captcha is fetched, which also clears
                // captchaInput. If they pass, the progress dialog opens and the SMS code is
                // checked with the server.
                if (checkInput()) {
                    checkVerifyCode();
                } else {
                    refreshCaptcha();
                }
                break;

            case R.id.autoLogin:
                // Flips the selected state and then re-evaluates submit, because the toggle is one
                // of its conditions.
                query.id(R.id.autoLogin).getView().setSelected(!query.id(R.id.autoLogin).getView().isSelected());

                updateSubmitState();
                break;

            case R.id.contract:
                showWebPage(getString(R.string.user_rule), URL_REGISTER_CONTRACT);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a message and focuses the
     * offending field. This method requires password and confirmPassword to be non-null. That
     * holds when it is called from the submit button, because updateSubmitState enables the button
     * only when both are non-empty.
     */
    private Boolean checkInput() {
        Log.d(TAG, "checkStatus : ");

        Boolean ret = true;

        if (TextUtils.isEmpty(phone)) {
            fail(R.string.registered_phone);
            query.id(R.id.phone).getEditText().requestFocus();
            return ret = false;
        }

        if (!ValidityUtils.checkPhone(phone)) {
            fail(R.string.phone_error);
            query.id(R.id.phone).getEditText().requestFocus();
            return ret = false;
        }

        // Example: a 5-character password fails here, while 6 to 20 characters move on to the
        // checkPasswordNumber test.
        int length = password.length();
        if (length < 6 || length > 20) {
            fail(R.string.register_help_password);
            passwordView.getEdit().requestFocus();
            return ret = false;
        }

        // A true result from checkPasswordNumber rejects the password with the allnumbererror
        // message and refocuses the password field.
        if (ValidityUtils.checkPasswordNumber(password)) {
            fail(R.string.allnumbererror);
            passwordView.getEdit().requestFocus();
            return ret = false;
        }

        // The confirmation gets the same 6-to-20 length range, with its own message and focus
        // target.
        length = confirmPassword.length();
        if (length < 6 || length > 20) {
            fail(R.string.new_pwd_error);
            confirmPasswordView.getEdit().requestFocus();
            return ret = false;
        }

        return ret;
    }

    /**
     * Shows the spinner, hides the countdown, and disables both the send button and the phone
     * field, so the number cannot change while the request is pending. Nothing in this method
     * enables them again.
     */
    private void sendVerifyCode() {
        query.id(R.id.sendVerifyCodeProgress).visibility(View.VISIBLE);

        query.id(R.id.countdown).visibility(View.GONE);

        query.id(R.id.sendVerifyCode).enabled(false);

        query.id(R.id.phone).enabled(false);

        executeRequest(new SendVerifyCodeTask(this, "", 0, ""));
    }

    /**
     * Enables submit only when phone, smsCode, password and confirmPassword are all non-empty and
     * the toggle is selected; pictureCode is not part of the test. Example: phone and both
     * passwords typed but no SMS code leaves submit disabled.
     */
    private void updateSubmitState() {
        boolean isChecked = query.id(R.id.autoLogin).getView().isSelected();
        query.id(R.id.submitButton).enabled(
                !TextUtils.isEmpty(phone)
                        && !TextUtils.isEmpty(smsCode)
                        && !TextUtils.isEmpty(password)
                        && !TextUtils.isEmpty(confirmPassword) && isChecked
        );
    }

    @Override
    protected void registerDialogs() {
        // Built once here with the generic loading text; checkVerifyCode later gives it its own
        // message before showing it.
        progressDialog = new HBProgressDialog(this, 1, R.string.loading);
        registerDialog(progressDialog);
    }

    private void showSendCodeResult(Result result) {
        // The result is not passed to the runnable; only the activity is.
        ui(new RegisterButtonReset(this));
    }
    
    private void showSendCodeError(Result result) {
        ui(new RegisterFailureButtonReset(this,result));
    }

    private void checkVerifyCode() {
        // The message is set before show so the dialog opens with the register text instead of the
        // loading text it was built with.
        progressDialog.setmMessage(getString(R.string.loading_register));

        progressDialog.show();

        executeRequest(new CheckVerifyCodeTask(this, "", 0, ""));
    }

    private void showCaptchaResult(Result result) {
        ui(new RegisterFailure(this,result));
    }

    private void requestRegister() {
        // The device id is taken from FMAgent each time a registration request is made, then
        // passed to RegisterTask.
        String deviceId = FMAgent.onEvent();
        executeRequest(new RegisterTask(this, "", 0, "", deviceId));
    }

    private void showUser(User user) {
        ui(new RegisterSuccess(this, user));
    }

    private void showFinishResult(Result result) {
        ui(new RegisterFailureUi(this,result));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same settings, window type 0 with this activity's window, are applied to both
        // password fields on every resume.
        InputSetting setting = new InputSetting();
        setting.setWindowType(0);
        setting.setWindow(getWindow());
        mHBKeyBoard.addEditext(confirmPasswordView.getEdit(), setting);
        mHBKeyBoard.addEditext(passwordView.getEdit(), setting);

        // Pairs with onEventEnd in onPause, so each visible period is reported as one start and
        // one end.
        StatisticalHelp.onEventStart(RegisterActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticalHelp.onEventEnd(RegisterActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the application's entry stored under the "RegisterActivity" key.
        WalletApplication.getApplication(RegisterActivity.this).DeleteAcitivity("RegisterActivity");
    }

    private void refreshCaptcha() {
        // The old answer is cleared first so it is not submitted against a new image. The refresh
        // icon's rotation then starts before the request is queued.
        captchaInput.setText(null);
        
        refreshIcon.startAnimation(loadRefreshAnimation());

        executeRequest(new PictureCaptchaTask(this, "", 0, ""));
    }

    private void showPictureValidate(PictureValidate result) {
        ui(new PictureCaptchaShow(this, result));
    }

    private void showPictureResult(Result result) {
        ui(new PictureCaptchaFailure(this, result));
    }

    /**
     * Decoding the captca from bytes
     */
    private Bitmap decodeCaptchaImage(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_4444 uses two bytes per pixel, half of ARGB_8888, which is enough for a small
        // captcha image.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;

        // release a captcha picture resource
        options.inPurgeable = true;
        // inInputShareable only has an effect together with inPurgeable, set on the line above.
        options.inInputShareable = true;
        // BitmapFactory returns null when the bytes cannot be decoded, while a null array throws
        // here when bytes.length is read.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private Animation loadRefreshAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // LinearInterpolator keeps the rotation at a steady speed instead of easing in and out.
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }
    
    /**
     * Static accessors let the helper classes read and write private fields and call private
     * methods. Each setter returns the value it stored, like an assignment expression.
     */
    public static int setCountdown(RegisterActivity activity, int countdown) {
        return activity.countdown = countdown;
    }

    public static Bitmap decodeCaptcha(RegisterActivity activity, byte[] bytes) {
        return activity.decodeCaptchaImage(bytes);
    }

    /**
     * The setters for fields that updateSubmitState tests do not refresh the submit button
     * themselves; triggerSubmitState does that.
     */
    public static String setPhone(RegisterActivity activity, String phone) {
        return activity.phone = phone;
    }

    public static void triggerSubmitState(RegisterActivity activity) {
        activity.updateSubmitState();
    }

    public static void handleSendCodeResult(RegisterActivity activity, Result result) {
        activity.showSendCodeResult(result);
    }

    public static void handlePictureValidate(RegisterActivity activity, PictureValidate result) {
        activity.showPictureValidate(result);
    }

    public static void handleUser(RegisterActivity activity, User user) {
        activity.showUser(user);
    }

    public static String setSmsCode(RegisterActivity activity, String smsCode) {
        return activity.smsCode = smsCode;
    }

    public static void triggerRefreshCaptcha(RegisterActivity activity) {
        activity.refreshCaptcha();
    }

    public static void handleSendCodeError(RegisterActivity activity, Result result) {
        activity.showSendCodeError(result);
    }

    public static String getPhone(RegisterActivity activity) {
        return activity.phone;
    }

    public static String setPassword(RegisterActivity activity, String password) {
        return activity.password = password;
    }

    public static void handleCaptchaResult(RegisterActivity activity, Result result) {
        activity.showCaptchaResult(result);
    }

    public static Runnable getCountdownRunnable(RegisterActivity activity) {
        return activity.countdownRunnable;
    }

    public static String setConfirmPassword(RegisterActivity activity, String confirmPassword) {
        return activity.confirmPassword = confirmPassword;
    }

    public static void handleFinishResult(RegisterActivity activity, Result result) {
        activity.showFinishResult(result);
    }

    public static AQuery getQuery(RegisterActivity activity) {
        return activity.query;
    }

    public static String setPictureCode(RegisterActivity activity, String pictureCode) {
        return activity.pictureCode = pictureCode;
    }

    public static void handlePictureResult(RegisterActivity activity, Result result) {
        activity.showPictureResult(result);
    }

    public static int getCountdown(RegisterActivity activity) {
        return activity.countdown;
    }

    public static String getSmsCode(RegisterActivity activity) {
        return activity.smsCode;
    }

    /**
     * Runs requestRegister for a helper, which fetches a fresh device id and queues RegisterTask.
     */
    public static void requestDeviceRegister(RegisterActivity activity) {
        activity.requestRegister();
    }

    public static HBProgressDialog getProgressDialog(RegisterActivity activity) {
        return activity.progressDialog;
    }

    public static String getPassword(RegisterActivity activity) {
        return activity.password;
    }

    public static String getConfirmPassword(RegisterActivity activity) {
        return activity.confirmPassword;
    }

    public static String getPictureCode(RegisterActivity activity) {
        return activity.pictureCode;
    }

    public static EditText getCaptchaInput(RegisterActivity activity) {
        return activity.captchaInput;
    }

    public static ImageView getRefreshIcon(RegisterActivity activity) {
        return activity.refreshIcon;
    }

    public static ImageView getCaptchaImage(RegisterActivity activity) {
        return activity.captchaImage;
    }

    public static TextView getCaptchaText(RegisterActivity activity) {
        return activity.captchaText;
    }
}
