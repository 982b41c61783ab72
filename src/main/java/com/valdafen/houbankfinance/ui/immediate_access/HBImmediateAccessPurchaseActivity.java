/*
 * Lets the user enter an amount to buy into the immediate-access plan passed in the launching
 * intent, checks it against limits, and opens the confirm-join screen. Creation reads the plan,
 * sets the title and starts a request for the real-name auth state. Each private request and
 * handle method passes a task to executeRequest or a runnable to ui, built with this. The static
 * wrappers expose those methods and the private fields to code outside the class. Submit succeeds
 * only once idAuthState and returnBank are set, and results from confirm-join or card management
 * come back through onActivityResult.
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.entity.ProductionContractResult;
import com.valdafen.houbankfinance.entity.ReturnBank;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.CalculateUntil;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.StringUtil;
import com.valdafen.houbankfinance.utils.TextStyleUtil;
import com.valdafen.houbankfinance.views.HBEditText;

import unnamed.AuthStateTask;
import unnamed.ProductionContractTask;
import unnamed.FailDismissRunnable;
import unnamed.AgreementPageRunnable;
import unnamed.IdAuthStateRunnable;
import unnamed.ReturnBankTask;
import unnamed.ReturnBankFailRunnable;
import unnamed.ReturnBankRunnable;
import unnamed.BalanceTask;
import unnamed.BalanceFailRunnable;
import unnamed.BalanceRunnable;
import unnamed.AmountTextWatcher;

/**
 * 即时入账直接购买
 *
 */
public class HBImmediateAccessPurchaseActivity extends BaseDialogActivity implements View.OnClickListener {

    /**
     * Intent extra key for the finance name that contentView shows in the action bar title.
     */
    public static final String INTENT_FIANCE_NAME_MAIN = "INTENT_FIANCE_NAME_MAIN";

    /**
     * Intent extra key under which readPlan expects a serialized ImmediateAccessPlan; onCreate
     * needs it present, since setTitle reads the plan right away.
     */
    public static final String INTENT_LOAN = "INTENT_LOAN";

    /**
     * Intent extra key whose string is passed unchanged to the confirm-join screen as the finance
     * id.
     */
    public static final String INTENT_CATEGORY_ID = "INTENT_CATEGORY_ID";

    /**
     * Logging tag and also the key used to add this activity to the application container and to
     * remove it again.
     */
    public static final String TAG = "HBImmediateAccessPurchaseActivity";

    private AQuery query;

    private HBProgressDialog progressDialog;

    /**
     * Mirrors the selected state of the auto-pay title view, which contentView also sets to
     * selected, so both start true and stay in step through onClick.
     */
    private boolean payWayEnabled = true;

    /**
     * Watcher on the amount edit box, built with this during field initialisation and attached in
     * contentView.
     */
    private TextWatcher amountWatcher = new AmountTextWatcher(this);

    private HBEditText inputEdit;

    /**
     * Null until set through setIdAuthState; submit refuses to continue while it is null.
     */
    private IDAuthStateEntity idAuthState;

    private TextView totalView;

    /**
     * 额度限制
     */
    private TextView limitView;

    /**
     * Bank card shown on screen; null until loaded or returned by card management, and submit
     * requires it with a bank name and card number.
     */
    private ReturnBank returnBank;

    /**
     * Plan read from the intent in readPlan; its minimum and remaining amounts bound the submit
     * checks.
     */
    private ImmediateAccessPlan plan;

    /**
     * 输入的金额
     */
    private String investAmount;

    /**
     * 可用余额
     */
    private double availableBalance;

    /**
     * Request code for the confirm-join screen; the card-management screen is started with the
     * literal 1 as well, so both share this value.
     */
    public static final int REQUEST_CODE_PURCHASE = 1;

    /**
     * Result code that makes onActivityResult pass the result to this activity's caller and
     * finish.
     */
    public static final int RESULT_CODE_PURCHASE_OK = 2;

    /**
     * Page that finance_tv_time opens through showWebPage under the bank-credit title.
     */
    public static final String URL_BAKN_LIMIT = "http://www.finance-app.example/app/bank/index.html";

    private String financeName;

    /**
     * 复投金额
     */
    public static final String EXTRA_PURCHASE_AGAIN_MONEY = "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_PURCHASE_AGAIN_MONEY";

    /**
     * 未支付内容
     */
    public static final String EXTRA_NON_PAY = "com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_NON_PAY";

    /**
     * Static wrappers that take the activity as their first argument, so code outside the class
     * can read or set these private fields and call the private request and handle methods; each
     * setter returns the value it stored.
     */
    public static double setBalance(HBImmediateAccessPurchaseActivity activity, double balance) {
        activity.availableBalance = balance;
        return balance;
    }

    public static HBEditText setInputEdit(HBImmediateAccessPurchaseActivity activity, HBEditText edit) {
        activity.inputEdit = edit;
        return edit;
    }

    public static String setInvestAmount(HBImmediateAccessPurchaseActivity activity, String amount) {
        activity.investAmount = amount;
        return amount;
    }

    /**
     * Loads the bank card by running a ReturnBankTask.
     */
    public static void requestReturnBank(HBImmediateAccessPurchaseActivity activity) {
        activity.requestReturnBank();
    }

    /**
     * Forwards a bank-card failure result to the runnable that handles it.
     */
    public static void handleResult(HBImmediateAccessPurchaseActivity activity, Result result) {
        activity.handleResult(result);
    }

    public static void handleBalance(HBImmediateAccessPurchaseActivity activity, BalanceMoney money) {
        activity.handleBalance(money);
    }

    public static void handleIdAuth(HBImmediateAccessPurchaseActivity activity, IDAuthStateEntity entity) {
        activity.handleIdAuth(entity);
    }

    public static void handleContract(HBImmediateAccessPurchaseActivity activity, ProductionContractResult result) {
        activity.handleContract(result);
    }

    public static void handleReturnBank(HBImmediateAccessPurchaseActivity activity, ReturnBank bank) {
        activity.handleReturnBank(bank);
    }

    public static IDAuthStateEntity setIdAuthState(HBImmediateAccessPurchaseActivity activity, IDAuthStateEntity entity) {
        activity.idAuthState = entity;
        return entity;
    }

    public static void requestBalance(HBImmediateAccessPurchaseActivity activity) {
        activity.requestBalance();
    }

    public static void handleBalanceError(HBImmediateAccessPurchaseActivity activity, Result result) {
        activity.handleBalanceError(result);
    }

    public static void showReturnBankFor(HBImmediateAccessPurchaseActivity activity, ReturnBank bank) {
        activity.showReturnBank(bank);
    }

    public static HBProgressDialog getProgressDialog(HBImmediateAccessPurchaseActivity activity) {
        return activity.progressDialog;
    }

    public static void handleContractError(HBImmediateAccessPurchaseActivity activity, Result result) {
        activity.handleContractError(result);
    }

    public static HBEditText getInputEdit(HBImmediateAccessPurchaseActivity activity) {
        return activity.inputEdit;
    }

    public static String getInvestAmount(HBImmediateAccessPurchaseActivity activity) {
        return activity.investAmount;
    }

    public static ImmediateAccessPlan getPlan(HBImmediateAccessPurchaseActivity activity) {
        return activity.plan;
    }

    public static TextView getTotalView(HBImmediateAccessPurchaseActivity activity) {
        return activity.totalView;
    }

    public static void updateSubmitButton(HBImmediateAccessPurchaseActivity activity) {
        activity.updateSubmitButton();
    }

    @Override
    protected void registerDialogs() {
        // progressDialog is created here and must exist before requestIdAuthState and the other
        // request methods call it.
        progressDialog = new HBProgressDialog(this, 1, R.string.request_remind);
        registerDialog(progressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(3);
        // readPlan must run before setTitle, which reads the plan's product name.
        readPlan();
        // plan is read in readPlan just above, so that call must come first.
        setTitle(plan.getProductName());
        // Shows the progress dialog and starts the auth-state request with the plan already
        // loaded.
        requestIdAuthState();
        // 添加到Application容器中
        WalletApplication.getApplication(this).addActivity(TAG, this);
    }

    private void readPlan() {
        // Throws if the intent has no extras or no plan under INTENT_LOAN, and the later plan
        // accesses assume it is set.
        plan = (ImmediateAccessPlan) getIntent().getExtras().getSerializable(INTENT_LOAN);
    }

    @Override
    public void contentView() {
        setContentView(R.layout.layout_activity_immediate_access_purchase);
        query = new AQuery(this);
        // Registers this activity as click listener on each tappable view and hides the
        // balance-pay row; a tap is routed by view id in onClick.
        query.id(R.id.finance_tv_benefit).clicked(this).id(R.id.finance_tv_rate).clicked(this)
        .id(R.id.finance_tv_time).clicked(this).id(R.id.finance_tv_start_time).clicked(this)
        .id(R.id.finance_tv_use_all).clicked(this).id(R.id.finance_tv_useable_money_switch).clicked(this)
        .id(R.id.finance_tv_auto_pay_title).clicked(this).id(R.id.finance_tv_all_money_title).clicked(this)
        .id(R.id.finance_btn_submit).clicked(this).id(R.id.plantest).clicked(this)
        .id(R.id.finance_rl_balance_pay).visibility(View.GONE);
        query.id(R.id.finance_btn_submit).enabled(true);
        query.id(R.id.finance_btn_submit).id(R.id.finance_tv_time).getTextView().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Both title views start selected, so auto-pay matches payWayEnabled and
        // updateSubmitButton leaves submit enabled until the user deselects all-money.
        query.id(R.id.finance_tv_auto_pay_title).getView().setSelected(true);
        query.id(R.id.finance_tv_all_money_title).getView().setSelected(true);
        query.id(R.id.finance_ib_balance_pay).getView().setVisibility(View.GONE);
        // 金额编辑框
        inputEdit = (HBEditText) findViewById(R.id.finance_et_buy_money_input);
        inputEdit.getEdit().addTextChangedListener(amountWatcher);
        inputEdit.noicon();
        // When both extras are present the non-pay entity's name wins, because it is read second
        // and overwrites financeName.
        if ( getIntent().hasExtra( INTENT_FIANCE_NAME_MAIN) ) {
        	financeName = getIntent().getStringExtra( INTENT_FIANCE_NAME_MAIN );
        }
        if ( getIntent().hasExtra(EXTRA_NON_PAY) ) {
        	financeName = ( (NoPayStateEntity)getIntent().getSerializableExtra( EXTRA_NON_PAY ) ).getFiance_name();
        }
        query.id(R.id.actionbartitle).text(financeName);
        totalView = (TextView) findViewById(R.id.finance_tv_type_pay_money);
        // The total line starts at zero, with a coloured span over a fixed character range of the
        // formatted string.
        totalView.setText(TextStyleUtil.getColorSpan(getString( R.string.balance_info, "0.00" ), R.color.interest_orange, getApplicationContext(), 8, 12));
        limitView = (TextView) findViewById(R.id.finance_tv_limit);
    }

    /**
     * 设置自动提示状态
     *
     * @param isVisible
     *            是否可见
     */
    private void setTipVisible(boolean isVisible) {
        // Shows the auto-pay tip only while auto-pay is on; onClick keeps it in step with
        // payWayEnabled.
        query.id(R.id.finance_tv_auto_pay_info).visibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Checks run in order: the maximum and plan-minimum range, the plan's remaining amount, an
        // empty amount, missing auth or card data, and an incomplete card; the first failure shows
        // a message and breaks out of the switch.
        case R.id.finance_btn_submit:
        	try {
        		//限额控制
        		Double investDouble = Double.valueOf( investAmount );
				// Example: 1,500,000 is rejected here, while 50 is rejected on the next check if
				// the plan minimum is 100.
				if ( investDouble > 1000000 ) {
					fail( getString( R.string.immediate_joinmax_error,"1,000,000.00" ) );
					break;
				}
				if ( investDouble < Double.parseDouble( plan.getInvestMinAmount() ) ) {
					fail( getString( R.string.immediate_joinmin_error,FormatUtil.getFormateMoney( plan.getInvestMinAmount() ) ) );
					break;
				}
        	} catch ( Exception e ) {
        		 Log.e(TAG, e.getMessage(), e);
			}
			// Rejects an amount greater than what the plan still has left to sell.
			if ( CalculateUntil.compare( investAmount, plan.getRemanAmount() ) > 0 ) {
				fail( getString( R.string.account_immediate_remain,
						FormatUtil.getFormateMoney( plan.getRemanAmount() ) ) );
				break;
			}
            if (TextUtils.isEmpty(investAmount)) {
                fail(R.string.account_join_input_money);
            } else if (idAuthState == null || returnBank == null) {
                // 实名认证或银行卡资料未获取
                fail(R.string.account_error);
            } else if(TextUtils.isEmpty(returnBank.getBank_name()) || TextUtils.isEmpty(returnBank.getCard_number())){
            	fail(R.string.halfopenunpartacipateactivity_bankerror);
			} else {
                // All gathered state goes to the confirm-join screen as extras; its result returns
                // to onActivityResult under REQUEST_CODE_PURCHASE.
                Intent intent = new Intent(HBImmediateAccessPurchaseActivity.this, HBImmediateSureJoinActivity.class);
                intent.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PLAN", plan);
                intent.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_AUTH_NAME", idAuthState);
                intent.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_JION_MONEY", investAmount);
                intent.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_RETURN_BANK", returnBank);
                /*
                 * 点击没钱也能支付按钮，自动完成状态也要传到确认参加中
                 */
                intent.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_PAYWAY", payWayEnabled ? "Y" : "N");
                // The category id is copied from this activity's own intent, null if absent.
                intent.putExtra( "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_FINACEID", getIntent().getStringExtra( INTENT_CATEGORY_ID ) );
                intent.putExtra( "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_FINANCE_NAME", financeName );
                // A non-pay entity from the launching intent is passed on only if one was given.
                if ( getIntent().hasExtra(EXTRA_NON_PAY) ) {
                	intent.putExtra( "com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_NOPAY", (NoPayStateEntity)getIntent().getSerializableExtra( EXTRA_NON_PAY ) );
                }
                // 用户不使用链接支付
                if(payWayEnabled && !(availableBalance < Double.valueOf(investAmount))) {
                	intent.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_LIANLIAN",false);
                }else {
                	intent.putExtra("com.valdafen.houbankfinance.ui.account.SureJoinActivity.EXTRA_ISUSER_LIANLIAN",true);
                }
                startActivityForResult(intent, REQUEST_CODE_PURCHASE);
            }
            break;
        case R.id.finance_tv_useable_money_switch:
            // Opens card management with request code 1; onActivityResult reads a returned card
            // when the result is RESULT_OK.
            Intent tips = new Intent(this, HBCardActivity.class);
            startActivityForResult(tips, 1);
            // 跳转银行卡管理页面
            break;
        case R.id.finance_tv_time:
            showWebPage( getString( R.string.account_bank_credit ), URL_BAKN_LIMIT );
            break;
        case R.id.finance_tv_auto_pay_title:
            // Flips the selected state and keeps payWayEnabled equal to it, so the PAYWAY extra
            // and the balance check at submit follow the toggle.
            payWayEnabled = !query.id(R.id.finance_tv_auto_pay_title).getView().isSelected();
            query.id(R.id.finance_tv_auto_pay_title).getView().setSelected(payWayEnabled);
            setTipVisible(payWayEnabled);
            break;
        case R.id.finance_tv_all_money_title:
            // Flips the all-money selection, and updateSubmitButton turns submit on only while it
            // is selected.
            query.id(R.id.finance_tv_all_money_title).getView().setSelected(!query.id(R.id.finance_tv_all_money_title).getView().isSelected());
            updateSubmitButton();
            break;
        case R.id.plantest:
        	// Loads the product contract; its outcome arrives through handleContract or
        	// handleContractError.
        	requestContract();

			break;
        }
    }

    private void requestIdAuthState() {
        // Uses the dialog made in registerDialogs; the bank-card and balance requests later only
        // change its message.
        progressDialog.show();
        executeRequest(new AuthStateTask(this, "", 0, ""));
    }

    /**
     * 实名认证请求完成处理
     *
     * @param auth
     */
    private void handleIdAuth(IDAuthStateEntity auth) {
        // Moves the auth result onto the UI through a runnable built with this activity.
        ui(new IdAuthStateRunnable(this, auth));
    }

    private void requestReturnBank() {
        progressDialog.setmMessage(getString(R.string.account_loading_merchant));
        executeRequest(new ReturnBankTask(this, "", 0, ""));
    }

    private void handleResult(Result result) {
        ui(new ReturnBankFailRunnable(this, result));
    }

    /**
     * 银行卡资料
     *
     * @param back
     */
    private void handleReturnBank(ReturnBank back) {
        ui(new ReturnBankRunnable(this, back));
    }

    private void requestBalance() {
        progressDialog.setmMessage(getString(R.string.account_info));
        executeRequest(new BalanceTask(this, "", 0, ""));
    }

    private void handleBalanceError(Result result) {
        ui(new BalanceFailRunnable(this, result));
    }

    private void handleBalance(BalanceMoney balanceMoney) {
        ui(new BalanceRunnable(this, balanceMoney));
    }

    /**
     * Splits the typed amount between balance and card: with a balance of 500, typing 800 shows
     * 500 paid from balance, 300 to debit and 0.00 left, while typing 200 shows 200, 0.00 and 300
     * left.
     */
    public void calculateBalance( String inputMoney ) {
        try {
            // An empty amount shows the whole balance as available and zero for both payment
            // lines.
            if (TextUtils.isEmpty(inputMoney)) {
            	query.id(R.id.finance_tv_available_balance).text(FormatUtil.getFormateMoney(String.valueOf(availableBalance))).id(R.id.finance_tv_debit_amount)
                .text("0.00").id(R.id.finance_tv_payamount).text("0.00");
            } else {
                double joinMoney = Double.valueOf(inputMoney);
                double balanceCount = joinMoney <= availableBalance ? joinMoney : availableBalance;
                String payText = joinMoney <= availableBalance ? "0.00"
                        : FormatUtil.getFormateMoney( String.valueOf( joinMoney - availableBalance ) );
                String leftText = joinMoney <= availableBalance ? String.valueOf( availableBalance - joinMoney ) : "0.00";
                query.id(R.id.finance_tv_payamount).text(
				    FormatUtil.getFormateMoney( String.valueOf(balanceCount) ) ).id(R.id.finance_tv_debit_amount).text(
				    	payText ).id(R.id.finance_tv_available_balance).text(
				        	FormatUtil.getFormateMoney( leftText ) );
            }
        } catch ( NumberFormatException e ) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 请求理财产品协议
     */
    private void requestContract() {
		// Sets the loading text and shows the dialog before starting the contract task.
		progressDialog.setmMessage(getString(R.string.account_loading));
		progressDialog.show();
		executeRequest(new ProductionContractTask(this, "", 0, ""));
	}

	private void handleContractError(Result authResult) {
	    ui(new FailDismissRunnable(this, authResult));
	}

    /**
     * 理财产品协议
     *
     * @param result
     */
    private void handleContract(ProductionContractResult result) {
        ui(new AgreementPageRunnable(this, result));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purchase-OK result from any request is passed up to this activity's caller and this
        // screen closes.
        switch (resultCode) {
        case RESULT_CODE_PURCHASE_OK:
            setResult(RESULT_CODE_PURCHASE_OK);
            finish();
            break;
        default:
            // 这里处理从银行卡管理返回的结果
            if (REQUEST_CODE_PURCHASE == requestCode && resultCode == RESULT_OK) {
                returnBank = (ReturnBank) data.getSerializableExtra("com.valdafen.houbankfinance.ui.card.CardActivity.EXTRA_RETURN_BANK");
                // Shows the new card, then recalculates the balance split from the amount
                // currently in the edit box.
                showReturnBank(returnBank);
                // 更新金额情况
                calculateBalance(inputEdit.getText().toString());
            }
            break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts statistics tracking when the screen resumes; onPause ends it.
        StatisticalHelp.onEventStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticalHelp.onEventEnd(this);
    }

    private void updateSubmitButton() {

        if (query.id(R.id.finance_tv_all_money_title).getView().isSelected()) {
            query.id(R.id.finance_btn_submit).enabled(true);
        } else {
            query.id(R.id.finance_btn_submit).enabled(false);
        }

    }

    private void showReturnBank(ReturnBank bank) {
        returnBank = bank;
        // Hides the limit text and divider first, so a previous card's limit does not stay visible
        // when the new one has none.
        limitView.setVisibility(View.INVISIBLE);
        findViewById(R.id.finance_v_line).setVisibility(View.GONE);
        if(returnBank == null) {
            // With no card, hides the card info and shows the switch view that opens card
            // management.
            query.id(R.id.finance_rl_info).visibility(View.GONE).id(R.id.finance_tv_useable_money_switch).visibility(View.VISIBLE);
            limitView.setVisibility(View.INVISIBLE);
            findViewById(R.id.finance_v_line).setVisibility(View.GONE);
        }else {
            // A card with a bank name shows its name and card tail; one without a name is treated
            // like a missing card.
            if(!TextUtils.isEmpty(bank.getBank_name())) {
                query.id(R.id.finance_rl_info).visibility(View.VISIBLE).id(R.id.finance_tv_useable_money_switch).visibility(View.GONE).id(R.id.account_bankicon_new).text(getString(R.string.card_num));
                query.id(R.id.account_bankname_new).text(this.returnBank.getBank_name() + getString(R.string.header_bank, StringUtil.getTailNumber(this.returnBank.getCard_number())));
                String bankLimit = returnBank.getBankLimit();
                if(!TextUtils.isEmpty(bankLimit)) {
                    limitView.setVisibility(View.VISIBLE);
                    findViewById(R.id.finance_v_line).setVisibility(View.VISIBLE);
                    String money = FormatUtil.getFormateMoney( bankLimit );
                    // The orange span starts at offset 7 and covers exactly money.length()
                    // characters, so it grows with the formatted limit.
                    limitView.setText(TextStyleUtil.getColorSpan(getString(R.string.account_card_limit, money), R.color.interest_orange, getApplicationContext(), 7, money.length() + 7));
                }
            }else {
                query.id(R.id.finance_rl_info).visibility(View.GONE)
                .id(R.id.finance_tv_useable_money_switch).visibility(View.VISIBLE);
            }
            // Refreshes the submit button once a non-null card has been shown.
            updateSubmitButton();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从Application容器中删除
        WalletApplication.getApplication(this).DeleteAcitivity(TAG);
    }

    public static final int RETURN_TYPE_CIRCLE_RETURN = 1;// 循环返现
}
