/*
 * Screen for binding a new bank card, or for showing the card already bound in read-only form. The
 * intent flag read in onCreate picks the mode: add mode fetches the bank list, and the other mode
 * fetches the bound card and fills the fields through fillBankInfo. Request tasks and listeners
 * live in other classes and reach this activity's private state only through the static accessors
 * below. Results come back through those accessors into show and handle methods, which pass them
 * to ui(...) as runnables. The progress dialog and the loading flag are shared between these
 * requests.
 */
package com.valdafen.houbankfinance.ui.card;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.card.CardSet$PayBankSecond;
import com.valdafen.houbankfinance.api.card.QueryResultBanks;
import com.valdafen.houbankfinance.api.card.QueryResultProvinceAndCity;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.Bank;
import com.valdafen.houbankfinance.entity.City;
import com.valdafen.houbankfinance.entity.ResultPayBankFirst;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.HBTransPasswordDialog;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.ConfigUntil;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.StringUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;
import com.valdafen.houbankfinance.views.HBDoubleSpinner;
import com.valdafen.houbankfinance.views.HBEditText;
import com.valdafen.houbankfinance.views.HBSpinner;

import java.util.ArrayList;

import unnamed.BankBindRunnable;
import unnamed.BankCardUpdateRunnable;
import unnamed.BankListRunnable;
import unnamed.BankSelectListener;
import unnamed.CardActivityClickListener;
import unnamed.CardInputWatcher;
import unnamed.CardPasswordDialogListener;
import unnamed.CardTextChangeListener;
import unnamed.CitySelectListener;
import unnamed.DismissAndFailRunnable;
import unnamed.GetBanksTask;
import unnamed.PayBankSecondRunnable;
import unnamed.ProvinceCityRunnable;
import unnamed.ProvinceCityTask;
import unnamed.ReturnBankTask3;
import unnamed.SetPayBankFirstTask;
import unnamed.SetPayBankSecondTask;

public class HBCardActivity extends BaseDialogActivity {

    /**
     * Key under which onCreate registers this activity with WalletApplication and onDestroy
     * removes it.
     */
    public static final String TAG = "CardActivity";
    /**
     * Both bounds are inclusive in validateInput: 13 to 19 characters pass, while 12 or 20
     * characters fail with card_number_tip.
     */
    public static final int CARD_LENGTH_MAX = 19;
    public static final int CARD_LENGTH_MIN = 13;
    public static final String CARD_NUMBER = "Card_Number";
    /**
     * Extra key for the ReturnBank that onBackPressed and returnResult put into the result intent;
     * the value is null if no bound card was stored.
     */
    public static final String EXTRA_RETURN_BANK = "com.valdafen.houbankfinance.ui.card.CardActivity.EXTRA_RETURN_BANK";
    private HBEditText cardNumberEdit, nameEdit, phoneEdit;
    private HBProgressDialog progressDialog;
    private HBSpinner bankSpinner;
    private Bank selectedBank;
    private HBDoubleSpinner citySpinner;
    private City selectedCity;
    private TextView tipView, linkView, branchView;
    /**
     * Set only by validateInput, so getCardNumber, getBankNumber and getPhoneNumber return the
     * text from the last validation, not the live field contents.
     */
    private String cardNumber, accountName, phoneNumber;
    /**
     * Set to true only in fillBankInfo, once a bound card is shown.
     */
    private boolean dataLoaded = false;
    public static final String CITY_NAME = "CityName";
    public static final String CITY_CODE = "CityCode";
    private LinearLayout contentLayout;
    private ReturnBank returnBank;
    /**
     * Read from the intent in onCreate, defaulting to false, and it selects which of the two
     * startup requests runs.
     */
    private boolean addCardMode = false;
    /**
     * Set to true by requestReturnBank and requestBankList; only setLoading, called from outside
     * this class, can change it afterwards.
     */
    private boolean loading = false;
    private HBTransPasswordDialog passwordDialog;
    private CardSet$PayBankSecond payBankSecond;
    /**
     * Null if the starting intent carried no such extra.
     */
    private ArrayList<String> myCardNumbers;
    private ImageView iconView;

    // Accessors used by the listener and task classes outside this package

    public static CardSet$PayBankSecond setPayBankSecond(HBCardActivity activity, CardSet$PayBankSecond payBankSecond) {
        activity.payBankSecond = payBankSecond;
        return payBankSecond;
    }

    public static Bank setSelectedBank(HBCardActivity activity, Bank bank) {
        activity.selectedBank = bank;
        return bank;
    }

    public static City setSelectedCity(HBCardActivity activity, City city) {
        activity.selectedCity = city;
        return city;
    }

    /**
     * The call methods forward to private methods of the same role, which gives outside classes
     * access without widening those methods.
     */
    public static void callHandleResult(HBCardActivity activity, Result result) {
        activity.handleResult(result);
    }

    public static void callShowBanks(HBCardActivity activity, QueryResultBanks banks) {
        activity.showBanks(banks);
    }

    public static void onProvinceAndCityLoaded(HBCardActivity activity, QueryResultProvinceAndCity city) {
        activity.showProvinceCity(city);
    }

    public static void callShowPayBankFirst(HBCardActivity activity, ResultPayBankFirst first) {
        activity.showPayBankFirst(first);
    }

    public static void callShowReturnBank(HBCardActivity activity, ReturnBank bank) {
        activity.showReturnBank(bank);
    }

    public static boolean isDataLoaded(HBCardActivity activity) {
        return activity.dataLoaded;
    }

    public static boolean setLoading(HBCardActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    public static ReturnBank setReturnBank(HBCardActivity activity, ReturnBank bank) {
        activity.returnBank = bank;
        return bank;
    }

    public static void callClearBranch(HBCardActivity activity) {
        activity.clearBranch();
    }

    public static void callUpdateButtonState(HBCardActivity activity) {
        activity.updateButtonState();
    }

    public static void callFillBankInfo(HBCardActivity activity, ReturnBank bank) {
        activity.fillBankInfo(bank);
    }

    public static void callHandleBindResult(HBCardActivity activity, ReturnBank bank) {
        activity.handleBindResult(bank);
    }

    public static boolean isAddCardMode(HBCardActivity activity) {
        return activity.addCardMode;
    }

    /**
     * Returns the activity's own list object as a raw type, not a copy.
     */
    public static ArrayList getMyCardNumbers(HBCardActivity activity) {
        return activity.myCardNumbers;
    }

    public static HBSpinner getBankSpinner(HBCardActivity activity) {
        return activity.bankSpinner;
    }

    public static void callRequestProvinceCity(HBCardActivity activity) {
        activity.requestProvinceCity();
    }

    /**
     * Returns the same dialog as getLoadingDialog.
     */
    public static HBProgressDialog getProgressDialog(HBCardActivity activity) {
        return activity.progressDialog;
    }

    public static void callShowArrows(HBCardActivity activity) {
        activity.showArrows();
    }

    public static void callRequestBankList(HBCardActivity activity) {
        activity.requestBankList();
    }

    public static boolean callValidateInput(HBCardActivity activity) {
        return activity.validateInput();
    }

    public static void callRequestCardBinding(HBCardActivity activity) {
        activity.requestCardBinding();
    }

    public static void callService(HBCardActivity activity) {
        activity.callService();
    }

    public static City getSelectedCity(HBCardActivity activity) {
        return activity.selectedCity;
    }

    public static HBEditText getCardNumberEdit(HBCardActivity activity) {
        return activity.cardNumberEdit;
    }

    public static Bank getSelectedBank(HBCardActivity activity) {
        return activity.selectedBank;
    }

    public static String getCardNumber(HBCardActivity activity) {
        return activity.cardNumber;
    }

    public static String getPhoneNumber(HBCardActivity activity) {
        return activity.phoneNumber;
    }

    public static TextView getBranchView(HBCardActivity activity) {
        return activity.branchView;
    }

    /**
     * Returns the same dialog instance as getVerifyCodeDialog.
     */
    public static HBTransPasswordDialog getPasswordDialog(HBCardActivity activity) {
        return activity.passwordDialog;
    }

    public static HBDoubleSpinner getProvinceCitySpinner(HBCardActivity activity) {
        return activity.citySpinner;
    }

    public static void callDismissPasswordDialog(HBCardActivity activity) {
        activity.dismissPasswordDialog();
    }

    public static void callRequestCardCheck(HBCardActivity activity) {
        activity.requestCardCheck();
    }

    public static CardSet$PayBankSecond getPayBankSecond(HBCardActivity activity) {
        return activity.payBankSecond;
    }

    public static void callReturnResult(HBCardActivity activity) {
        activity.returnResult();
    }

    public static void callOpenSuccessActivity(HBCardActivity activity) {
        activity.openSuccessActivity();
    }

    public static HBProgressDialog getLoadingDialog(HBCardActivity activity) {
        return activity.progressDialog;
    }

    // The dialog that takes the SMS code of the second binding step.
    public static HBTransPasswordDialog getVerifyCodeDialog(HBCardActivity activity) {
        return activity.passwordDialog;
    }

    /**
     * Despite its name, returns the layout held in contentLayout.
     */
    public static LinearLayout getProvinceCityView(HBCardActivity activity) {
        return activity.contentLayout;
    }

    /**
     * Returns the same field as getCardNumber.
     */
    public static String getBankNumber(HBCardActivity activity) {
        return activity.cardNumber;
    }

    // A new bank or city invalidates the chosen branch.
    public static void onBankOrCityChanged(HBCardActivity activity) {
        activity.clearBranch();
    }

    public static void onInputChanged(HBCardActivity activity) {
        activity.updateButtonState();
    }

    public static void onProvinceAndCityFailed(HBCardActivity activity, Result result) {
        activity.handleResult(result);
    }

    @Override
    public void contentView() {
        setContentView(R.layout.wallet_chcard_layout);
    }

    @Override
    protected void registerDialogs() {
        // Only the progress dialog is passed to registerDialog; the password dialog gets its click
        // listener here.
        progressDialog = new HBProgressDialog(this, 0,
                R.string.send);
        passwordDialog = new HBTransPasswordDialog(this);
        // The listener fields at the end of the class are initialized when the object is
        // constructed, so they are already non-null here and in initViews.
        passwordDialog.setOnDialogClickListener(dialogClickListener);
        registerDialog(progressDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(1);
        setTitle(R.string.card_title);
        WalletApplication.getApplication(this)
                .addActivity(TAG, this);
        // Views must be bound before the mode branch below, since both branches write to tipView
        // and the button.
        initViews();
        myCardNumbers = getIntent().getStringArrayListExtra(
                "com.valdafen.houbankfinance.ui.account.MyBankCardsActivity.EXTRA_MY_CARD_NUMBERS");
        addCardMode = getIntent().getBooleanExtra(
                "com.valdafen.houbankfinance.ui.account.MyBankCardsActivity.EXTRA_ADD_CARD", false);
        // Add mode asks for the bank list and uses the send label. The other mode uses the update
        // label, appends the colored hint and loads the bound card.
        if (addCardMode) {
            requestBankList();
            tipView.setText(R.string.card_tip);
            ((Button) getView(R.id.chcard_btn)).setText(R.string.card_send);
        } else {
            ((Button) getView(R.id.chcard_btn))
                    .setText(R.string.card_update_btn);
            showColoredHint();
            requestReturnBank();
        }
    }

    private void requestProvinceCity() {
        ProvinceCityTask task = new ProvinceCityTask(this, "", 0, "");
        executeRequest(task);
    }

    private void initViews() {
        bankSpinner = (HBSpinner) getView(R.id.chcard_bank);
        cardNumberEdit = (HBEditText) getView(R.id.chcard_number);
        nameEdit = (HBEditText) getView(R.id.chcard_name);
        phoneEdit = (HBEditText) getView(R.id.chcard_phone);
        getView(R.id.chcard_btn).setOnClickListener(clickListener);
        // The button stays disabled until updateButtonState finds all required inputs filled.
        getView(R.id.chcard_btn).setEnabled(false);
        bankSpinner.setOnItemClickListener(bankSelectListener);
        // The card number field gets its own watcher, while the name and phone fields share
        // textChangeListener.
        cardNumberEdit.setOnTextChange(new CardInputWatcher(this));
        nameEdit.setOnTextChange(textChangeListener);
        phoneEdit.setOnTextChange(textChangeListener);
        // Both spinners get the device's screen height in pixels.
        bankSpinner.setScreenHeight(ConfigUntil
                .getDeviceDisplayMetrics(this).heightPixels);
        citySpinner = (HBDoubleSpinner) getView(R.id.chcard_citys);
        citySpinner.setSpinnerTitle(R.string.chcard_city);
        citySpinner.setOnItemClickListener(citySelectListener);
        citySpinner.setScreenHeight(ConfigUntil
                .getDeviceDisplayMetrics(this).heightPixels);
        tipView = (TextView) getView(R.id.chcard_tip);
        findViewById(R.id.tv_card_customer_service).setOnClickListener(
                clickListener);
        // Spinner arrows and the bank icon stay hidden until showArrows shows them.
        bankSpinner.setArrowVisibility(View.INVISIBLE);
        citySpinner.setArrowVisibility(View.INVISIBLE);
        linkView = (TextView) findViewById(R.id.chcard_card_branch_link);
        linkView.setOnClickListener(clickListener);
        // Underlines the link text.
        linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        contentLayout = (LinearLayout) getView(R.id.chcard_layout_5);
        branchView = (TextView) findViewById(R.id.chcard_card_branch);
        iconView = (ImageView) findViewById(R.id.card_bank_icon);
        iconView.setVisibility(View.INVISIBLE);
        branchView.setOnClickListener(clickListener);
        iconView.setOnClickListener(clickListener);
        // The branch view starts disabled; nothing in this class enables it again.
        branchView.setEnabled(false);
    }

    /**
     * This sets loading so a following requestBankList does not show the progress dialog again.
     */
    private void requestReturnBank() {
        progressDialog
                .setmMessage(getString(R.string.gesture_update_progress));
        progressDialog.show();
        loading = true;
        ReturnBankTask3 task = new ReturnBankTask3(this, "", 0, "");
        executeRequest(task);
    }

    private void requestBankList() {
        // When requestReturnBank has already shown the dialog, loading is true and the dialog is
        // not shown a second time; loading stays true either way.
        if (!loading) {
            progressDialog
                    .setmMessage(getString(R.string.gesture_update_progress));
            progressDialog.show();
            loading = true;
        }
        final GetBanksTask task = new GetBanksTask(this, "", 0, "");
        executeRequest(task);
    }

    private void showBanks(QueryResultBanks result) {
        // Result handling is handed to ui(...) as a runnable instead of running inline, like the
        // other show and handle methods.
        ui(new BankListRunnable(this, result));
    }

    private void handleResult(Result result) {
        ui(new DismissAndFailRunnable(this, result));
    }

    private void showReturnBank(ReturnBank returnBank) {
        ui(new BankBindRunnable(this, returnBank));
    }

    private void fillBankInfo(ReturnBank returnBank) {
        // Locks every input so a bound card can only be viewed.
        bankSpinner.setEditEnable(false);
        citySpinner.setEditEnable(false);
        cardNumberEdit.setEditEnable(false);
        nameEdit.setEditEnable(false);
        phoneEdit.setEditEnable(false);
        dataLoaded = true;
        // TextUtils.isEmpty treats null and "" alike, so either one shows the branch hint.
        if (!TextUtils.isEmpty(returnBank.getSubBranch())) {
            branchView.setText(returnBank.getSubBranch());
        } else {
            branchView.setText(R.string.card_branch_hint);
        }
        bankSpinner.setSpinnerTitle(returnBank.getBank_name());
        citySpinner.setSpinnerTitle(returnBank.getCityName());
        // Only the tail of the card number is shown, inserted into the card_tail_number format
        // string.
        cardNumberEdit.setText(getString(R.string.card_tail_number,
                StringUtil.getTailNumber(returnBank.getCard_number())));
        nameEdit.setText(returnBank.getAccount_name());
        phoneEdit.setText(FormatUtil.formatterPhone(returnBank.getPhone_no()));
        // Hides the submit button and shows the customer-service entry with the contact tip,
        // because a bound card cannot be edited here.
        findViewById(R.id.chcard_btn).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.chcard_tip)).setText(
                R.string.card_contact_tip);
        findViewById(R.id.tv_card_customer_service).setVisibility(
                View.VISIBLE);
    }

    private void showArrows() {
        iconView.setVisibility(View.VISIBLE);
        bankSpinner.setArrowVisibility(View.VISIBLE);
        citySpinner.setArrowVisibility(View.VISIBLE);
    }

    private boolean validateInput() {
        // Checks run in order and only the first failure is reported. For example, with a bank
        // chosen, a branch set and a 12-character number, the length check fails and
        // card_number_tip is shown.
        boolean isFilled = false;
        cardNumber = cardNumberEdit.getText()
                .toString();
        // Only the name is trimmed, so any spaces in the card number count toward its length.
        accountName = nameEdit.getText().toString().trim();
        phoneNumber = phoneEdit.getText()
                .toString();
        if (selectedBank == null) {
            fail(R.string.card_bank_selet);
        } else if (TextUtils.isEmpty(cardNumber)) {
            fail(R.string.card_number_tip_notnull);
        } else if (TextUtils.isEmpty(branchView.getText())) {
            // Reads the branch view's text, which clearBranch empties whenever the bank or city
            // changes.
            fail(R.string.card_branch_select);
        } else if ((cardNumber.length() < CARD_LENGTH_MIN)
                || (cardNumber.length() > CARD_LENGTH_MAX)) {
            fail(R.string.card_number_tip);
        } else if (!SharedPreferencesUtil.getIdentityName(
                getApplicationContext()).equals(accountName)) {
            fail(R.string.card_name_tip);
        } else {
            isFilled = true;
        }
        return isFilled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. Data is null when the picked activity returns nothing, and
        // only a non-empty branch name replaces the current text.
        if (null != data) {
            String branch = data
                    .getStringExtra("braBankName");
            if (!TextUtils.isEmpty(branch)) {
                branchView.setText(branch.trim());
            }
        }
    }

    private void requestCardBinding() {
        progressDialog
                .setmMessage(getString(R.string.gesture_update_progress));
        progressDialog.show();
        // First binding request; requestCardCheck sends the second one with its own task.
        SetPayBankFirstTask task = new SetPayBankFirstTask(this, "", 0, "");
        executeRequest(task);
    }

    private void showPayBankFirst(ResultPayBankFirst result) {
        ui(new PayBankSecondRunnable(this, result));
    }

    private void callService() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // ACTION_VIEW with a tel: URI opens the dialer with the service number filled in, and the
        // user still has to place the call.
        intent.setData(Uri.parse("tel:" + getString(R.string.service_phone)));
        startActivity(intent);
    }

    private void clearBranch() {
        branchView.setText("");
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

    private void showColoredHint() {
        // The inner call colors characters 4 to 13 of the resource string, and the outer call
        // colors 17 to 28 of that result. The resource string must be long enough to cover these
        // ranges.
        SpannableString spanString = TextStyleUtil.getColorSpan(
                TextStyleUtil.getColorSpan(getString(R.string.power_card_nomal),
                        R.color.base_title_color, mContext, 4, 13),
                R.color.base_title_color, mContext, 17, 28);
        // Appending keeps any existing tip text in front of the colored hint.
        tipView.append(spanString);
    }

    @Override
    public void onBackPressed() {
        // A result is always set on back, carrying returnBank, which is null if no bound card was
        // stored.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RETURN_BANK,
                returnBank));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalletApplication.getApplication(this)
                .DeleteAcitivity(TAG);
    }

    private void updateButtonState() {
        // Enabled only when the card number, name and phone are non-empty and both a bank and a
        // city are selected. The branch is checked only later, in validateInput.
        getView(R.id.chcard_btn).setEnabled(
                !TextUtils.isEmpty(cardNumberEdit.getText().toString()) && !TextUtils
                        .isEmpty(nameEdit.getText().toString())
                        && null != selectedBank
                        && null != selectedCity
                        && !TextUtils.isEmpty(phoneEdit.getText().toString())
        );
    }

    private void showProvinceCity(QueryResultProvinceAndCity result) {
        ui(new ProvinceCityRunnable(this, result));
    }

    private void dismissPasswordDialog() {
        // Cancels only a dialog that exists and is showing, so calling this twice is harmless.
        if (null != passwordDialog && passwordDialog.isShowing()) {
            passwordDialog.cancel();
        }
    }

    private void requestCardCheck() {
        progressDialog
                .setmMessage(getString(R.string.gesture_update_progress));
        progressDialog.show();
        final SetPayBankSecondTask task = new SetPayBankSecondTask(this, "", 0,
                "");
        executeRequest(task);
    }

    private void handleBindResult(ReturnBank returnBank) {
        ui(new BankCardUpdateRunnable(this, returnBank));
    }

    private void openSuccessActivity() {
        Intent intent = new Intent(this, SuccessedActivity.class);
        intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TYPE",
                getString(R.string.pay_bank_type));
        intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TITILE",
                getString(R.string.pay_bank_title));
        // The description extra is an empty string.
        intent.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_DESCRIPTION", "");
        startActivity(intent);
        // Goes through onBackPressed, so the result intent with returnBank is set before this
        // activity closes.
        onBackPressed();
    }

    private void returnResult() {
        success(getString(R.string.banding_success));
        // With a null returnBank the success message still shows, but no result is set and the
        // activity stays open.
        if (null != returnBank) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RETURN_BANK,
                    returnBank));
            finish();
        }
    }

    /**
     * Each listener gets this activity so it can call back through the static accessors.
     */
    private View.OnClickListener clickListener = new CardActivityClickListener(
            this);

    private HBSpinner.OnSelectBankClickListener bankSelectListener = new BankSelectListener(
            this);

    private HBEditText.OnTextChangeListener textChangeListener = new CardTextChangeListener(
            this);

    private HBDoubleSpinner.OnSelectCityClickListener citySelectListener = new CitySelectListener(
            this);

    private HBTransPasswordDialog.OnDialogClickListener dialogClickListener = new CardPasswordDialogListener(
            this);
}
