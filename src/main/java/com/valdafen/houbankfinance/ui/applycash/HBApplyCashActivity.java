/*
 * Drives a cash withdrawal screen, where each resume starts a chain of loads. onResume requests
 * the payout bank card, fillReturnBank then requests the balance data, and onBalanceUpdated starts
 * the limit request. Network results arrive through the public static methods, which pass them to
 * private methods that post runnables to the UI thread with ui(). The same static methods let the
 * listener and runnable classes read and write the private string fields. On submit, the amount,
 * those fields and the two dialogs decide whether to warn about the limit or ask for the
 * transaction password. startSureApplyCash sends the final request.
 */
package com.valdafen.houbankfinance.ui.applycash;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.ApplyCashEntity;
import com.valdafen.houbankfinance.entity.LimitedWithdrawal;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.CalculateUntil;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.HbKeyBoard;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.TextStyleUtil;
import com.valdafen.houbankfinance.views.HBEditText;

import unnamed.ApplyCashDialogClickListener;
import unnamed.ApplyCashErrorRunnable;
import unnamed.ApplyCashFailRunnable;
import unnamed.ApplyCashSuccessRunnable;
import unnamed.ApplyCashTask;
import unnamed.AmountTextWatcher3;
import unnamed.BalanceUpdateRunnable;
import unnamed.LimitDataRunnable;
import unnamed.LimitWithdrawalTask;
import unnamed.ReturnBankErrorRunnable2;
import unnamed.ReturnBankRunnable2;
import unnamed.ReturnBankTask2;
import unnamed.SureApplyCashTask;
import unnamed.TransPasswordListener;

/**
 * Handles clicks for the back button, the card selector and the submit button through one switch
 * on the view id.
 */
public class HBApplyCashActivity extends BaseDialogActivity implements View.OnClickListener {

    /**
     * Only a RESULT_OK reply to this request code is read in onActivityResult;
     * REQUEST_CODE_ADD_BANK has no branch there, so such results only reach super.
     */
    public static final int REQUEST_CODE_SET_BANK = 1;
    public static final int REQUEST_CODE_ADD_BANK = 2;

    private HBProgressDialog progressDialog;
    private TextView tipView;
    private EditText amountEdit;
    private ReturnBank returnBank;
    /**
     * These numeric fields start as "0" so that updateTipText and validateAmount have parseable
     * values before any response arrives; the static setters replace them with server strings.
     */
    private String balance = "0";
    private String withDrawCount = "0";
    private String maxAmount = "0";
    private String limitAmount = "0";
    private String minAmount = "0";
    private String singleLimit = "0";
    /**
     * Amount entered by the user, written only through setCashAmount; it stays null until that
     * setter runs.
     */
    private String amount;
    private HBBaseDialog baseDialog;
    private HBTransPasswordDialog passwordDialog;
    private AQuery query;
    private HBEditText passwordEdit;

    /**
     * Field initialisers run before onCreate, so these listeners already hold this activity when
     * contentView wires them to the dialogs and the amount field.
     */
    private View.OnClickListener dialogClickListener = new ApplyCashDialogClickListener(this);

    private TextWatcher amountWatcher = new AmountTextWatcher3(this);

    private HBTransPasswordDialog.OnDialogClickListener transPasswordListener = new TransPasswordListener(this);

    // Accessors used by the listeners and request callbacks
    public static HBBaseDialog getPromptDialog(HBApplyCashActivity activity) {
        return activity.baseDialog;
    }

    /**
     * Writes maxAmount, the upper bound above which validateAmount rejects an amount before any
     * other limit check.
     */
    public static String setBalanceMoney(HBApplyCashActivity activity, String maxAmount) {
        activity.maxAmount = maxAmount;
        return maxAmount;
    }

    public static void onRequestFailed(HBApplyCashActivity activity, Result result) {
        activity.handleApplyCashError(result);
    }

    public static void onApplyCashLoaded(HBApplyCashActivity activity, ApplyCashEntity entity) {
        activity.updateBalance(entity);
    }

    public static void onLimitWithdrawalLoaded(HBApplyCashActivity activity, LimitedWithdrawal withdrawal) {
        activity.updateLimit(withdrawal);
    }

    public static void onReturnBankLoaded(HBApplyCashActivity activity, ReturnBank bank) {
        activity.showReturnBank(bank);
    }

    public static HBTransPasswordDialog getTransPasswordDialog(HBApplyCashActivity activity) {
        return activity.passwordDialog;
    }

    public static String setCashAmount(HBApplyCashActivity activity, String amount) {
        activity.amount = amount;
        return amount;
    }

    public static void onReturnBankFailed(HBApplyCashActivity activity, Result result) {
        activity.handleReturnBankError(result);
    }

    public static void fillReturnBank(HBApplyCashActivity activity, ReturnBank bank) {
        activity.fillReturnBank(bank);
    }

    public static AQuery getAQuery(HBApplyCashActivity activity) {
        return activity.query;
    }

    public static String setWithDrawCount(HBApplyCashActivity activity, String withDrawCount) {
        activity.withDrawCount = withDrawCount;
        return withDrawCount;
    }

    public static void onSureApplyCashLoaded(HBApplyCashActivity activity, Result result) {
        activity.showApplyCashSuccess(result);
    }

    /**
     * Despite its name, this stores into balance, the value that the tip line and the balance
     * checks in validateAmount read.
     */
    public static String setWithDrawAmount(HBApplyCashActivity activity, String balance) {
        activity.balance = balance;
        return balance;
    }

    /**
     * Chains the limit request after the balance step, so the limits always load after the balance
     * data and never in parallel with it.
     */
    public static void onBalanceUpdated(HBApplyCashActivity activity) {
        activity.requestLimit();
    }

    public static void onSureApplyCashFailed(HBApplyCashActivity activity, Result result) {
        activity.showApplyCashFail(result);
    }

    public static HBProgressDialog getLoadingDialog(HBApplyCashActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Stores into limitAmount; an amount comparing above it makes onClick show the continue dialog
     * instead of the password dialog.
     */
    public static String setInitSingAmount(HBApplyCashActivity activity, String limitAmount) {
        activity.limitAmount = limitAmount;
        return limitAmount;
    }

    public static EditText getAmountEditText(HBApplyCashActivity activity) {
        return activity.amountEdit;
    }

    /**
     * Stores into singleLimit, which appears in the continue dialog text and in the zero-balance
     * error message.
     */
    public static String setInitSingLimit(HBApplyCashActivity activity, String singleLimit) {
        activity.singleLimit = singleLimit;
        return singleLimit;
    }

    public static ReturnBank getReturnBank(HBApplyCashActivity activity) {
        return activity.returnBank;
    }

    /**
     * Stores into minAmount, which only appears in the error shown when withDrawCount is zero.
     */
    public static String setTransferWithDraw(HBApplyCashActivity activity, String minAmount) {
        activity.minAmount = minAmount;
        return minAmount;
    }

    public static String getCashAmount(HBApplyCashActivity activity) {
        return activity.amount;
    }

    public static void startSureApplyCash(HBApplyCashActivity activity) {
        activity.submitApplyCash();
    }

    public static String getWithDrawCount(HBApplyCashActivity activity) {
        return activity.withDrawCount;
    }

    public static String getWithDrawAmount(HBApplyCashActivity activity) {
        return activity.balance;
    }

    public static String getInitSingAmount(HBApplyCashActivity activity) {
        return activity.limitAmount;
    }

    public static String getInitSingLimit(HBApplyCashActivity activity) {
        return activity.singleLimit;
    }

    public static String getTransferWithDraw(HBApplyCashActivity activity) {
        return activity.minAmount;
    }

    public static void updateLimitViews(HBApplyCashActivity activity) {
        activity.updateTipText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(1);
        // Registered under the same key string that onDestroy removes, so the two strings must
        // stay identical.
        WalletApplication.getApplication(this).addActivity("HBApplyCashActivity", this);
        // Writes 0 to the system setting "show_password" through the content resolver each time
        // the screen is created.
        Settings.System.putInt(getContentResolver(), "show_password", 0);
    }

    @Override
    protected void registerDialogs() {
        // Registered with the base class; requestReturnBank and submitApplyCash show it, and
        // callbacks reach it through getLoadingDialog.
        progressDialog = new HBProgressDialog(this, 1, R.string.please_wait);
        registerDialog(progressDialog);
    }

    @Override
    public void contentView() {
        setContentView(R.layout.activity_apply_cash);
        query = new AQuery(this);
        query.id(R.id.activity_apply_cash_back).clicked(this);
        // Submit starts disabled; only updateSubmitState enables it, once the chosen bank has a
        // bank id.
        query.id(R.id.activity_apply_cash_do).enabled(false).clicked(this);
        query.id(R.id.header_title_textview).text(R.string.apply_cash_title);
        // Selector starts enabled; fillReturnBank disables it once a bank with a name is set.
        query.id(R.id.activity_apply_card_select).clicked(this).enabled(true);
        amountEdit = (EditText) this.findViewById(R.id.activity_apply_cash_count);
        amountEdit.setTextColor(getResources().getColor(R.color.mm_font_gray));
        amountEdit.addTextChangedListener(amountWatcher);

        baseDialog = new HBBaseDialog(this);
        baseDialog.hasTitle(true);
        baseDialog.setDialogTitle(getString(R.string.apply_cash_dialog_title));
        baseDialog.setButtonText(getString(R.string.cancle), getString(R.string.apply_cash_continue));
        baseDialog.setCanceledOnTouchOutside(true);
        baseDialog.setClickListener(dialogClickListener);

        passwordDialog = new HBTransPasswordDialog(this);
        // Kept so that onResume can register its inner edit field with the custom keyboard.
        passwordEdit = passwordDialog.getmEditText();
        passwordEdit.setType(2);
        passwordDialog.hideLable();
        passwordDialog.setDialogTitle(getString(R.string.apply_cash_pw_title));
        passwordDialog.setOnDialogClickListener(transPasswordListener);
        passwordDialog.setHint(getString(R.string.apply_cash_pw_hint));
        passwordDialog.setInputPasswordType();
        passwordDialog.getmEditText().setInputMethodText();
        // Password input is capped at 20 characters.
        passwordDialog.getmEditText().setMaxLength(20);

        WebView webview = (WebView) findViewById(R.id.activity_apply_cash_hint_web);
        webview.loadUrl("file:///android_asset/apply_cash_hint.html");
        tipView = (TextView) getView(R.id.activity_apply_cash_tip);
        // Runs once with the default "0" values, so the tip shows a zero count and a 0.00 balance
        // until data loads.
        updateTipText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_apply_cash_back:
                onBackPressed();
                break;
            case R.id.activity_apply_card_select:
                startActivity(new Intent(this, HBCardActivity.class));
                break;
            case R.id.activity_apply_cash_do:
                // validateAmount shows its own error and returns false on failure. It also returns
                // true both for an amount above limitAmount and for one that passed every check,
                // so the limit comparison is repeated here to pick the dialog.
                if (validateAmount()) {
                    if (CalculateUntil.compare(amount, limitAmount) > 0) {
                        baseDialog.setContent(
                                getString(
                                        R.string.apply_cash_dialog_content,
                                        FormatUtil.formatTenThousand(limitAmount),
                                        FormatUtil.formatTenThousand(singleLimit)));
                        baseDialog.show();
                    } else {
                        // Clears any earlier password before the dialog is shown again.
                        passwordDialog.setEditText("");
                        passwordDialog.show();
                    }
                }
                break;
        }
    }

    private void requestApplyCash() {
        ApplyCashTask task = new ApplyCashTask(this, "", 0, "");
        executeRequest(task);
    }

    private void updateBalance(final ApplyCashEntity entity) {
        ui(new BalanceUpdateRunnable(this, entity));
    }

    private void handleApplyCashError(final Result result) {
        ui(new ApplyCashErrorRunnable(this, result));
    }

    private void requestReturnBank() {
        progressDialog.show();
        ReturnBankTask2 task = new ReturnBankTask2(this, "", 0, "");
        executeRequest(task);
    }

    private void showReturnBank(final ReturnBank bank) {
        ui(new ReturnBankRunnable2(this, bank));
    }

    private void handleReturnBankError(final Result result) {
        ui(new ReturnBankErrorRunnable2(this, result));
    }

    /**
     * Example: "6222021234567890" gives "7890"; a null number or one shorter than four characters
     * gives "", so the card label then shows no digits.
     */
    private String lastFour(String number) {
        if (number != null && number.length() >= 4) {
            return number.substring(number.length() - 4, number.length());
        } else {
            return "";
        }
    }

    /**
     * Reached only through the static startSureApplyCash. It shows progress first; the outcome
     * comes back through onSureApplyCashLoaded or onSureApplyCashFailed.
     */
    private void submitApplyCash() {
        progressDialog.show();
        SureApplyCashTask task = new SureApplyCashTask(this, "", 0, "");
        executeRequest(task);
    }

    private void showApplyCashFail(final Result result) {
        ui(new ApplyCashFailRunnable(this, result));
    }

    private void showApplyCashSuccess(Result result) {
        // The server result is not passed on; ApplyCashSuccessRunnable receives only the activity.
        ui(new ApplyCashSuccessRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SET_BANK && resultCode == RESULT_OK) {
            // Assumes data is non-null whenever resultCode is RESULT_OK; the extra key must match
            // the one the card screen writes.
            ReturnBank bank = (ReturnBank) data.getSerializableExtra("com.valdafen.houbankfinance.ui.card.CardActivity.EXTRA_RETURN_BANK");
            fillReturnBank(bank);
        }
    }

    /**
     * Records the chosen card. With a bank name, it labels the selector with that name plus the
     * last four digits and locks it; otherwise it restores the prompt and unlocks it. In every
     * case it then refreshes submit and requests balance data, even for a null bank.
     */
    private void fillReturnBank(ReturnBank bank) {
        returnBank = bank;
        if (returnBank != null && !TextUtils.isEmpty(returnBank.getBank_name())) {
            query.id(R.id.activity_apply_card_select).text(
                    returnBank.getBank_name() + getString(R.string.apply_cash_card_name, lastFour(returnBank.getCard_number()))).id(R.id.activity_apply_card_select).enabled(false);
        } else {
            query.id(R.id.activity_apply_card_select).text(R.string.apply_cash_select_card).id(R.id.activity_apply_card_select).enabled(true);
        }
        updateSubmitState();
        requestApplyCash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate under the same key.
        WalletApplication.getApplication(this).DeleteAcitivity("HBApplyCashActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the password field with the custom keyboard on every resume, using window
        // type 1 and tied to the password dialog.
        HbKeyBoard.InputSetting setting = new HbKeyBoard.InputSetting();
        setting.setWindowType(1);
        setting.setDialog(passwordDialog);
        mHBKeyBoard.addEditext(passwordEdit.getEdit(), setting);
        // Reloading the bank on each resume restarts the bank, balance and limit chain after
        // returning from HBCardActivity or any other screen.
        requestReturnBank();
    }

    /**
     * Only onBalanceUpdated calls this, so limits are requested after the balance step.
     */
    private void requestLimit() {
        LimitWithdrawalTask task = new LimitWithdrawalTask(this, "", 0, "");
        executeRequest(task);
    }

    private void updateLimit(final LimitedWithdrawal withdrawal) {
        ui(new LimitDataRunnable(this, withdrawal));
    }

    private void updateTipText() {
        double fRate = 0d;
        double fBalance = 0d;
        try {
            // If withDrawCount fails to parse, balance is never parsed. If balance fails, it stays 0.
            // Either way fBalance ends at 0 and the zero branch below is used.
            fRate = Double.parseDouble(withDrawCount);
            fBalance = Double.parseDouble(balance);
        } catch (Exception e) {
            Log.e("HBApplyCashActivity", e.getMessage(), e);
        }
        // Formatted before the branch so that the positive case shows the server balance; the zero
        // case overwrites it with "0.00".
        String moneyBalance = FormatUtil.getFormateMoney(balance);
        // Both values must be positive to show real figures. A zero or negative count or balance
        // shows both as zero.
        if (!(fRate <= 0) && !(fBalance <= 0)) {
            // The colored span starts at offset 7 of the formatted string and covers the count,
            // e.g. withDrawCount "12" colors offsets 7 to 9.
            tipView.setText(TextStyleUtil.getColorSpan(
                    getString(R.string.apply_cash_tip_rate, withDrawCount),
                    R.color.wallet_blue, getApplicationContext(), 7, 7 + withDrawCount
                            .length()));
            // append places the balance sentence after the count sentence, with its own coloured
            // span starting at offset 6 of that sentence.
            tipView.append(TextStyleUtil.getColorSpan(
                    getString(R.string.apply_cash_balance, moneyBalance),
                    R.color.wallet_blue, getApplicationContext(), 6, 6 + moneyBalance
                            .length()));
        }
        else{
            moneyBalance = "0.00";
            // Offsets 7 to 8 cover exactly the one-character "0" substituted for the count.
            tipView.setText(TextStyleUtil.getColorSpan(
                    getString(R.string.apply_cash_tip_rate, "0"),
                    R.color.wallet_blue, getApplicationContext(), 7, 8 ));
            // With "0.00" the span runs from offset 6 to 10, covering the four characters.
            tipView.append(TextStyleUtil.getColorSpan(
                    getString(R.string.apply_cash_balance, moneyBalance),
                    R.color.wallet_blue, getApplicationContext(), 6, 6 + moneyBalance
                            .length()));
        }
    }

    /**
     * Checks run in a fixed order. A zero amount fails first. Then an amount above maxAmount
     * fails, so it never reaches the limit dialog. Then an amount above limitAmount returns true
     * at once, skipping the count and balance checks.
     */
    private boolean validateAmount() {
        boolean result = false;
        if (CalculateUntil.isZero(amount)) {
            fail(R.string.apply_cash_error_zero);
        } else if (CalculateUntil.compare(amount, maxAmount) > 0) {
            fail(R.string.apply_cash_error_max);
        } else if (CalculateUntil.compare(amount, limitAmount) > 0) {
            result = true;
        } else if (CalculateUntil.isZero(withDrawCount)) {
            fail(getString(R.string.apply_cash_error_min, minAmount));
        } else if (CalculateUntil.isZero(balance)) {
            fail(getString(R.string.apply_cash_error_single_limit,
                    FormatUtil.getFormateMoney(singleLimit)));
        } else if (CalculateUntil.compare(amount, balance) > 0) {
            fail(R.string.apply_cash_error_balance);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Submit depends on the bank id, while fillReturnBank locks the selector on the bank name. A
     * bank with a name but no id therefore leaves both the selector and submit disabled.
     */
    private void updateSubmitState() {
        if (returnBank != null && !TextUtils.isEmpty(returnBank.getBank_id())) {
            query.id(R.id.activity_apply_cash_do).enabled(true);
        } else {
            query.id(R.id.activity_apply_cash_do).enabled(false);
        }
    }

}
