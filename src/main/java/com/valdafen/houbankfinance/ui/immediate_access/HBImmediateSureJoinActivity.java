/*
 * Shows a confirmation window for joining an immediate-access plan and starts its payment.
 * onCreate reads the plan, amount, cycle type, pay way, return bank card and ID auth state from
 * the launching Intent, shows them, and copies them into one PayInfo. The confirm button sends
 * that PayInfo through PayHelp, by requestPay or by requestPayByBalance depending on a boolean
 * extra. The verification code request, the countdown, the password dialog and the pay results are
 * handled by separate callback classes built with this activity. Those classes reach its private
 * fields and methods only through the public static accessors below.
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.pay.PayHelp;
import com.valdafen.houbankfinance.pay.PayInfo;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.StringUtil;

import unnamed.VerifyDialogDismissListener;
import unnamed.PayPasswordDialogListener;
import unnamed.ResendVerifyTask;
import unnamed.RefreshStartRunnable;
import unnamed.ResendFailRunnable;
import unnamed.CountdownRunnable;
import unnamed.PayCallback;

/**
 * 我要加入-确认加入窗口
 */
public class HBImmediateSureJoinActivity extends BaseDialogActivity implements
        View.OnClickListener {
    /**
     * Key under which onCreate registers this activity with WalletApplication and onDestroy
     * removes it.
     */
    public static final String TAG = HBImmediateSureJoinActivity.class
            .getSimpleName();

    /**
     * The extra keys keep a SureJoinActivity prefix, so callers must pass these constants rather
     * than rebuild the strings. EXTRA_PLAN, EXTRA_RETURN_BANK and EXTRA_AUTH_NAME are dereferenced
     * in initJoinInfo without null checks, so a launch without them fails in onCreate.
     */
    public static final String EXTRA_PLAN = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PLAN";

    /* 加入金额 */
    public static final String EXTRA_JION_MONEY = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_JION_MONEY";

    /* 计息周期 */
    public static final String EXTRA_RETURN_TYPE = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_RETURN_TYPE";

    /* 加入方式 */
    public static final String EXTRA_PAYWAY = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PAYWAY";

    /* 还款银行卡信息 */
    public static final String EXTRA_RETURN_BANK = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_RETURN_BANK";

    /* 实名认证状态 */
    public static final String EXTRA_AUTH_NAME = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_AUTH_NAME";

    public static final String EXTRA_NOPAY = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_NOPAY";

    public static final String EXTRA_FINANCE_NAME = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_FINANCE_NAME";

    /* 加入邀请码 */
    public static final String EXTRA_INVITE_CODE = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_INVITE_CODE";

    /* 是否使用连连支付 */
    public static final String EXTRA_ISUSER_LIANLIAN = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_LIANLIAN";

    public static final String EXTRA_PLAN_ID = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PLAN_ID";

    public static final String EXTRA_ISUSER_FINACEID = "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_FINACEID";

    /**
     * Created in initJoinInfo and reused for every view lookup; callback classes get it through
     * getQuery.
     */
    private AQuery query;
    private ImmediateAccessPlan plan;
    /**
     * Kept as the raw string from the Intent: it is formatted only for display and passed
     * unchanged to PayInfo as the buy amount.
     */
    private String joinMoney;
    /**
     * Defaults to 1 when the extra is absent, and is sent to PayInfo as its decimal string, for
     * example 1 becomes "1".
     */
    private int returnType;
    private ReturnBank returnBank;
    private String payWay;
    private IDAuthStateEntity authState;
    private HBProgressDialog progressDialog;
    /**
     * Written only through setOrderResult and read only through getOrderResult, both by callback
     * classes.
     */
    private OrderResult orderResult;
    /**
     * Built once in initJoinInfo; onClick sets the buy amount again before each pay request.
     */
    private PayInfo payInfo;
    private PayHelp payHelp;
    // 交易密码输入框
    private HBTransPasswordDialog transPasswordDialog;
    // 时间倒计时 60s
    private int countdownSeconds = 60;
    // 用于倒计时刷新的Handler
    private static Handler countdownHandler = new Handler();

    /**
     * Field initialisers run at construction, before onCreate, so this is non-null by the time
     * startCountdown posts it.
     */
    private final Runnable countdownTask = new CountdownRunnable(this);

    // 供回调类访问的方法
    public static int setCountdownSeconds(HBImmediateSureJoinActivity activity, int countdownSeconds) {
        // Returns the value it just stored, so the caller can assign and use the value in one
        // expression; setOrderResult follows the same pattern.
        activity.countdownSeconds = countdownSeconds;
        return countdownSeconds;
    }

    public static Handler getCountdownHandler() {
        return countdownHandler;
    }

    public static OrderResult setOrderResult(HBImmediateSureJoinActivity activity, OrderResult orderResult) {
        activity.orderResult = orderResult;
        return orderResult;
    }

    public static Runnable getCountdownTask(HBImmediateSureJoinActivity activity) {
        return activity.countdownTask;
    }

    /**
     * The invoke* methods forward to private methods so that callback classes outside this class
     * can trigger them.
     */
    public static void invokeOnSendCodeResult(HBImmediateSureJoinActivity activity, Result result) {
        activity.onSendCodeResult(result);
    }

    public static HBTransPasswordDialog getTransPasswordDialog(HBImmediateSureJoinActivity activity) {
        return activity.transPasswordDialog;
    }

    public static void invokeOnSendCodeFailed(HBImmediateSureJoinActivity activity, Result result) {
        activity.onSendCodeFailed(result);
    }

    public static AQuery getQuery(HBImmediateSureJoinActivity activity) {
        return activity.query;
    }

    public static PayHelp getPayHelp(HBImmediateSureJoinActivity activity) {
        return activity.payHelp;
    }

    public static void invokeRequestVerifyCode(HBImmediateSureJoinActivity activity) {
        activity.requestVerifyCode();
    }

    public static OrderResult getOrderResult(HBImmediateSureJoinActivity activity) {
        return activity.orderResult;
    }

    public static int getCountdownSeconds(HBImmediateSureJoinActivity activity) {
        return activity.countdownSeconds;
    }

    public static HBProgressDialog getProgressDialog(HBImmediateSureJoinActivity activity) {
        return activity.progressDialog;
    }

    public static void invokeStartCountdown(HBImmediateSureJoinActivity activity) {
        activity.startCountdown();
    }

    public static void invokeShowSuccess(HBImmediateSureJoinActivity activity) {
        activity.showSuccess();
    }

    public void contentView() {
        setContentView(R.layout.hb_activity_title_ok);
    }

    protected void registerDialogs() {
        // Not cancelable, so the back key cannot dismiss it while a request is in flight;
        // registerDialog hands it to the base class.
        progressDialog = new HBProgressDialog(this,
                1, R.string.dialog_progress);
        progressDialog.setCancelable(false);
        registerDialog(progressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because it creates query and payInfo and reads the Intent that the rest
        // of the screen depends on.
        initJoinInfo();
        setHeadIcon(3);
        WalletApplication.getApplication(HBImmediateSureJoinActivity.this)
                .addActivity(TAG, HBImmediateSureJoinActivity.this);
        // Created once per activity and reused for every code send. Its dismiss and click events
        // go to callback classes, and startCountdown shows it.
        transPasswordDialog = new HBTransPasswordDialog(this);
        transPasswordDialog.hideLable();
        transPasswordDialog.VisbleButton(true);
        transPasswordDialog
                .setOnDismissListener(new VerifyDialogDismissListener(this));
        transPasswordDialog.setOnDialogClickListener(new PayPasswordDialogListener(
                this));
        // PayHelp exists only after this line; onClick needs it, which is fine because no click
        // can arrive before onCreate returns.
        initPayHelp();
    }

    private void initJoinInfo() {
        payInfo = new PayInfo();
        Intent intent = getIntent();
        plan = (ImmediateAccessPlan) intent
                .getSerializableExtra(EXTRA_PLAN);
        query = new AQuery(this);
        query.id(R.id.item_plan_tittle).text(plan.getProductName());

        // 为确认加入按钮设置监听
        query.id(R.id.btn_sure_join).clicked(this);

        joinMoney = intent.getStringExtra(EXTRA_JION_MONEY);

        returnType = intent.getIntExtra(EXTRA_RETURN_TYPE, 1);

        payWay = intent.getStringExtra(EXTRA_PAYWAY);

        returnBank = (ReturnBank) intent
                .getSerializableExtra(EXTRA_RETURN_BANK);

        authState = (IDAuthStateEntity) intent
                .getSerializableExtra(EXTRA_AUTH_NAME);

        // In this AQuery chain each id() moves the target to a new view and the following text()
        // fills it. The card line is the bank name followed by the profile_bank_name_content
        // string, formatted with StringUtil.getTailNumber of the card number.
        query.id(R.id.tv_sure_join_money)
                .text(FormatUtil.getFormateMoney(joinMoney))
                .id(R.id.tv_sure_join_cardinfo)
                .text(
                        returnBank.getBank_name()
                                + getString(
                                        R.string.profile_bank_name_content,
                                        StringUtil.getTailNumber(returnBank
                                                .getCard_number())))
                .id(R.id.tv_sure_join_username)
                .text(authState.getIdentityName()).id(R.id.tv_sure_join_idNum)
                .text(FormatUtil.formatterID(authState.getIdCard()));

        // Every request sent from this screen uses purpose 2; the bank card fields below come from
        // the selected return card.
        payInfo.setPurpose(2);
        payInfo.setBackCardId(returnBank.getId());
        payInfo.setBankId(returnBank.getBank_id());
        payInfo.setBackCardNumber(returnBank.getCard_number());

        payInfo.setBuyAmount(joinMoney);
        // The pay way string goes into IsUseBalance exactly as it came from the Intent.
        payInfo.setIsUseBalance(payWay);
        payInfo.setCycleMatchType(String.valueOf(returnType));
        payInfo.setFinanceID(plan.getId());
        // The user id is read from SharedPreferences once, when the screen is created.
        payInfo.setUserId(SharedPreferencesUtil
                .getUserId(getApplicationContext()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 确认加入
            case R.id.btn_sure_join:
                // The button is disabled before the request is sent, so repeated taps cannot send
                // a second pay request.
                query.id(R.id.btn_sure_join).enabled(false);
                payInfo.setBuyAmount(joinMoney);
// 使用连连支付，否则使用余额支付
                if (getIntent().getBooleanExtra(EXTRA_ISUSER_LIANLIAN, true)) {
                    payHelp.requestPay(payInfo);
                } else {
                    payHelp.requestPayByBalance(payInfo);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onEventEnd in onPause, so each visible period is reported once.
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
        WalletApplication.getApplication(HBImmediateSureJoinActivity.this)
                .DeleteAcitivity(TAG);
    }

    /**
     * 显示发送中状态，并执行发送请求
     */
    private void requestVerifyCode() {
        // While the request runs, the send button shows a progress spinner instead of its text and
        // is disabled, so a second code cannot be requested.
        transPasswordDialog.getmSendProgress().setVisibility(View.VISIBLE);
        transPasswordDialog.getmSendText().setVisibility(View.GONE);
        transPasswordDialog.getmSendVerifyBtn().setEnabled(false);
        executeRequest(new ResendVerifyTask(this, "", 0, ""));
    }

    private void onSendCodeResult(Result result) {
        // The result contents are ignored here. Only RefreshStartRunnable is posted to the UI
        // thread through ui().
        ui(new RefreshStartRunnable(this));
    }

    private void onSendCodeFailed(final Result result) {
        // Unlike the success path, the failed Result is passed on to the runnable.
        ui(new ResendFailRunnable(this, result));
    }

    /**
     * 显示重发验证码，并开始倒计时
     */
    private void startCountdown() {
        // Resetting to 60 on every call makes each resend start a full countdown. The text is set
        // at once, so "60s" is visible before the first tick runs.
        countdownSeconds = 60;
        transPasswordDialog.getmSendText().setText(countdownSeconds + "s");
        transPasswordDialog.getmSendVerifyBtn().setEnabled(false);
        countdownHandler.post(countdownTask);
        transPasswordDialog.show();
    }

    private void showSuccess() {
        // The title and type extras both get the same string. The keys are literals and must match
        // the ones SuccessedActivity reads.
        Intent intent = new Intent(HBImmediateSureJoinActivity.this,
                SuccessedActivity.class);
        intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TITILE",
                getString(R.string.title_success_activity_buy));
        intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TYPE",
                getString(R.string.title_success_activity_buy));
        startActivity(intent);
        // The result is set before finish(), so the activity that started this one receives result
        // code 2.
        setResult(2);
        finish();
    }

    private void initPayHelp() {
        // Pay outcomes come back through the PayCallback, which is bound to this activity.
        payHelp = new PayHelp(this, new PayCallback(this));
    }

}
