/*
 * Shows the details of one Order passed in the launching intent, with a layout chosen by an int
 * status index from the same intent. onCreate reads both, builds the loan grid, then showByStatus
 * fills the shared title lines and the status-specific views through the AQuery helper. The sign
 * status also starts OrderDetailLoanTask, whose results reach the UI through showQueryResult or
 * showResult and the matching runnables. Buttons open CreditorListActivity or HBPurchaseActivity,
 * and onActivityResult passes a success code back to the opener and closes. The static access
 * methods give the helper classes, which are built with this activity, its private members.
 */
package com.valdafen.houbankfinance.ui.account.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.Loan;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.TextStyleUtil;
import com.valdafen.houbankfinance.views.HBGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderDetailLoanAdapter;
import unnamed.OrderDetailClickListener;
import unnamed.OrderDetailButtonClickListener;
import unnamed.OrderDetailLoanTask;
import unnamed.OrderDetailLoadedRunnable;
import unnamed.OrderDetailFailRunnable;

public class OrderDetailActivity extends BaseActivity {

    public static final String TAG = "OrderDetailActivity";

    private AQuery query;

    /**
     * Intent key for the int status index that chooses the layout. Its values are the
     * ORDER_STATUS_* constants below.
     */
    public static final String INTENT_ORDER_INDEX = "INTENT_ORDER_INDEX";

    public static final String INTENT_ORDER = "INTENT_ORDER";

    /**
     * Used when the status extra is missing. Like ORDER_STATUS_NON_PAID_INDEX, it matches no case
     * in showByStatus, so only the title and subtitle are filled.
     */
    public static final int ORDER_STATUS_DEFAULT = -1;

    public static final int ORDER_STATUS_NON_PAID_INDEX = 1;

    public static final int ORDER_STATUS_SIGN_INDEX = 2;

    public static final int ORDER_STATUS_RETURN_MONEY_INDEX = 3;

    public static final int ORDER_STATUS_ASSIGNED_INDEX = 4;

    /**
     * Loan rows shown in the detail grid; this same list backs loanAdapter.
     */
    private List<Loan> loans;

    private QuickAdapter<Loan> loanAdapter;

    private int orderStatus;

    private Order order;

    /**
     * Lock-time sentinels compared in setLockTimeText: UNLOCK means unlocked and TO_UNLOCK means
     * less than a day is left. Any other string is shown as the remaining lock time.
     */
    public static final String TO_UNLOCK = "0";
    public static final String UNLOCK = "-1";

    /**
     * primaryClickListener serves the buttons in the returned-money layout, and
     * secondaryClickListener serves those in the assigned layout.
     */
    private View.OnClickListener primaryClickListener = new OrderDetailClickListener(this);
    private View.OnClickListener secondaryClickListener = new OrderDetailButtonClickListener(this);
    /**
     * Intent key read by readStatusIndex, separate from INTENT_ORDER_INDEX.
     */
    public static final String ORDER_STATUS_INDEX = "ORDER_STATUS_INDEX";

    public static void accessOpenCreditorList(OrderDetailActivity activity) {
        activity.openCreditorList();
    }

    public static void accessShowQueryResult(OrderDetailActivity activity, QueryResult result) {
        activity.showQueryResult(result);
    }

    public static void accessShowResult(OrderDetailActivity activity, Result result) {
        activity.showResult(result);
    }

    public static void accessOpenPurchaseActivity(OrderDetailActivity activity) {
        activity.openPurchaseActivity();
    }

    public static Order accessOrder(OrderDetailActivity activity) {
        return activity.order;
    }

    public static List accessLoans(OrderDetailActivity activity) {
        return activity.loans;
    }

    public static QuickAdapter accessLoanAdapter(OrderDetailActivity activity) {
        return activity.loanAdapter;
    }

    public static AQuery accessQuery(OrderDetailActivity activity) {
        return activity.query;
    }

    /**
     * Sets the layout and binds AQuery to this activity. Every show method uses query, so it must
     * exist before onCreate reaches showByStatus.
     */
    @Override
    public void contentView() {
        setContentView(R.layout.order_detaile);
        query = new AQuery(this);
    }

    /**
     * getIntent().getExtras() must be non-null, and the order extra must be present because every
     * layout path reads order fields. A missing status gives -1, which shows only the common
     * lines.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(3);
        WalletApplication.getApplication(this).addActivity("OrderDetailActivity", this);
        orderStatus = getIntent().getExtras().getInt(
                INTENT_ORDER_INDEX, ORDER_STATUS_DEFAULT);
        order = (Order) getIntent().getExtras().getSerializable(
                INTENT_ORDER);
        initViews();
        readStatusIndex();
        showByStatus(orderStatus);
    }

    /**
     * Common info is filled first for every status, then one status view is laid out. For example,
     * status 2 goes to showSignStatus, while 1 and -1 add nothing more.
     */
    private void showByStatus(int status) {
        fillCommonInfo();
        switch (status) {
            case ORDER_STATUS_SIGN_INDEX:
                showSignStatus();
                break;
            case ORDER_STATUS_RETURN_MONEY_INDEX:
                showReturnMoneyStatus();
                break;
            case ORDER_STATUS_ASSIGNED_INDEX:
                showAssignedStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the ORDER_STATUS_INDEX extra, or -1 when it is absent.
     */
    private int readStatusIndex() {
        return getIntent().getIntExtra(ORDER_STATUS_INDEX, ORDER_STATUS_DEFAULT);
    }

    /**
     * loans is the list the grid adapter was built on. accessLoans and accessLoanAdapter expose
     * both, so helpers can fill the list and refresh the grid.
     */
    private void initViews() {
        setTitle(R.string.more_order_detail);
        loans = new ArrayList<Loan>();

        loanAdapter = new OrderDetailLoanAdapter(this, mContext,
                R.layout.order_detail_item, loans);
        ((HBGridView) findViewById(R.id.order_detail_grid_view))
                .setAdapter(loanAdapter);
    }

    /**
     * Signed layout: it shows the invest date, the lock state and the invested amount in orange,
     * hides the yield and return-time rows, and shows the return button. The order-number line is
     * rebuilt at the end as a prefix plus the order id in a colored span, which replaces the
     * formatted text set earlier. This is the only status that asks for loan details.
     */
    private void showSignStatus() {
        query.id(R.id.assigned_dot_text).text(R.string.has_assigned_status);
        query.id(R.id.order_detaile_time2).text(
                FormatUtil.getHBDateFormat(order.getInvestDate()));
        query.id(R.id.order_detaile_orderno).text(
                getString(R.string.order_detail_orderno, order.getOrderId()));
        setLockTimeText(query.id(R.id.order_detaile_locked_time).getTextView(),
                order.getLockTime());
        query.id(R.id.order_detaile_text1).text(
                getString(R.string.order_detaile_moneytofax));
        query.id(R.id.order_detaile_money).text(
                FormatUtil.getFormateMoney(order.getInvestAmount())).textColor(
                getResources().getColor(R.color.hbfinance_bgcolor_orange_ff3b0c));

        query.id(R.id.order_detaile_yearshouyilay).visibility(View.GONE);
        query.id(R.id.assigned_return_btn).visibility(View.VISIBLE);
        query.id(R.id.assigned_again_btn).text(R.string.assign_again);
        query.id(R.id.order_detaile_predict_returns_time_lay).visibility(
                View.GONE);
        query.id(R.id.order_detaile_expected_returns_time_lay).visibility(
                View.GONE);
        ((TextView) getView(R.id.order_detaile_orderno)).setText(getString(R.string.order_detaile_orderonfax));
        ((TextView) getView(R.id.order_detaile_orderno)).append(
                TextStyleUtil.getColorSpan(
                        order.getOrderId(), R.color.userinfo_address_title_color, mContext));

        requestDetail();
    }

    /**
     * Returned-money layout: the main figure is the order value and the yield line reads prefix,
     * colored invest amount, suffix. The return button is always hidden. The reassign button is
     * shown and clickable unless the credit flag is exactly "N", so a null flag still shows it.
     */
    private void showReturnMoneyStatus() {
        query.id(R.id.order_detaile_pay_time_lay).visibility(View.GONE);
        query.id(R.id.order_detaile_returns_view).visibility(View.GONE);
        query.id(R.id.order_detaile_time2).text(
                FormatUtil.getHBDateFormat(order.getInvestDate()));

        query.id(R.id.assigned_dot_text).text(
                R.string.has_assigned_have_returned_money_status);
        query.id(R.id.assigned_return_btn).text(R.string.cancel_assigned).clicked(primaryClickListener).visibility(View.GONE);
        if("N".equals(order.getCreditFlag())) {
            query.id(R.id.assigned_again_btn).text(R.string.assign_again).visibility(View.GONE);
        } else {
            query.id(R.id.assigned_again_btn).text(R.string.assign_again).visible().clicked(primaryClickListener);
        }


        setLockTimeText(query.id(R.id.order_detaile_locked_time).getTextView(),
                order.getLockTime());
        query.id(R.id.order_detaile_text1).text(
                getString(R.string.order_detail_income));
        query.id(R.id.order_detaile_money).text(
                FormatUtil.getFormateMoney(order.getOrderValue())).textColor(
                getResources().getColor(R.color.hbfinance_bgcolor_orange_ff3b0c));
        ((TextView) getView(R.id.order_detaile_yearshouyilay)).setText(R.string.order_detaile_moneytofax);
        ((TextView) getView(R.id.order_detaile_yearshouyilay)).append(
                TextStyleUtil.getColorSpan(
                        FormatUtil.getFormateMoney(order.getInvestAmount()),
                        R.color.userinfo_address_title_color, mContext));
        ((TextView) getView(R.id.order_detaile_yearshouyilay)).append(
                getString(R.string.order_detail_wufuxi));
        ((TextView) getView(R.id.order_detaile_orderno)).setText(
                getString(R.string.order_detaile_orderonfax));
        ((TextView) getView(R.id.order_detaile_orderno)).append(
                TextStyleUtil.getColorSpan(
                        order.getOrderId(), R.color.userinfo_address_title_color, mContext));
    }

    /**
     * Assigned layout: the main figure is the income, and the lock time and the second button are
     * hidden. The first button is relabeled and wired to secondaryClickListener, and
     * updateCreditVisibility then decides whether it is visible at all.
     */
    private void showAssignedStatus() {
        query.id(R.id.order_detaile_pay_time_lay).visibility(View.GONE);
        query.id(R.id.order_detaile_returns_view).visibility(View.GONE);
        query.id(R.id.order_detaile_time2).text(
                FormatUtil.getHBDateFormat(order.getInvestDate()));

        query.id(R.id.assigned_dot_text).text(R.string.has_assigned_have_return_money_status);
        query.id(R.id.order_detaile_text1).text(
                getString(R.string.assigned_return_money));
        query.id(R.id.order_detaile_money).text(
                FormatUtil.getFormateMoney(order.getIncome())).textColor(
                getResources().getColor(R.color.hbfinance_bgcolor_orange_ff3b0c));
        query.id(R.id.order_detaile_locked_time).visibility(View.GONE);
        query.id(R.id.assigned_return_btn).text(R.string.assign_again)
                .clicked(secondaryClickListener);
        query.id(R.id.assigned_again_btn).text(R.string.assigned_again)
                .visibility(View.GONE).clicked(secondaryClickListener);
        ((TextView) getView(R.id.order_detaile_yearshouyilay)).setText(R.string.order_detaile_moneytofax);
        ((TextView) getView(R.id.order_detaile_yearshouyilay)).append(
                TextStyleUtil.getColorSpan(
                        FormatUtil.getFormateMoney(order.getInvestAmount()),
                        R.color.userinfo_address_title_color, mContext));
        ((TextView) getView(R.id.order_detaile_yearshouyilay)).append(
                getString(R.string.order_detail_wufuxi));
        ((TextView) getView(R.id.order_detaile_orderno)).setText(
                getString(R.string.order_detaile_orderonfax));
        ((TextView) getView(R.id.order_detaile_orderno)).append(
                TextStyleUtil.getColorSpan(
                        order.getOrderId(), R.color.userinfo_address_title_color, mContext));
        updateCreditVisibility();
    }

    /**
     * Fills the title with the main finance name and formats the base lock period into the
     * subtitle string.
     */
    private void fillCommonInfo() {
        query.id(R.id.order_detaile_title).text(
                order.getFinanceNameMain());
        query.id(R.id.order_detaile_subtitle).text(
                getString(R.string.order_detaile_billnoaubtitle,
                        order.getBaseLockPeriod()));
    }

    /**
     * Starts in light gray. "-1" switches to the unlock icon and orange text, "0" shows the lock
     * icon with the less-than-a-day text, and any other value, such as "5", is formatted into the
     * locked-time string with the lock icon. setBounds is needed because setCompoundDrawables
     * draws a drawable only at bounds already set on it.
     */
    private void setLockTimeText(TextView text, String unlockTime) {
        text.setTextColor(getResources().getColor(R.color.light_gray));
        Drawable drawable = null;
        if (TextUtils.equals(unlockTime, UNLOCK)) {
            drawable = getResources().getDrawable(R.drawable.unlock_btn);
            text.setText(R.string.unlocked);
            text.setTextColor(getResources().getColor(R.color.hbfinance_bgcolor_orange_ff3b0c));
        } else if (TextUtils.equals(unlockTime, TO_UNLOCK)) {
            drawable = getResources().getDrawable(R.drawable.lock_btn);
            text.setText(R.string.order_detaile_locktime_is_lessday);
        } else {
            drawable = getResources().getDrawable(R.drawable.lock_btn);
            text.setText(getString(R.string.order_detaile_locked_timetext,
                    unlockTime));
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        text.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Hands a new OrderDetailLoanTask built with this activity to executeRequest. Helpers can
     * reach the private result handlers only through accessShowQueryResult and accessShowResult.
     */
    private void requestDetail() {
        executeRequest(new OrderDetailLoanTask(this, "", 0, ""));
    }

    /**
     * Posts the loaded loan result through ui, so the list and grid are updated inside
     * OrderDetailLoadedRunnable.
     */
    private void showQueryResult(QueryResult<Loan> r) {
        ui(new OrderDetailLoadedRunnable(this, r));
    }

    /**
     * Posts a failed result through ui to OrderDetailFailRunnable.
     */
    private void showResult(Result r) {
        ui(new OrderDetailFailRunnable(this, r));
    }

    /**
     * RESULT_OK from request 1, the code used by openPurchaseActivity, or from request 2 becomes
     * this activity's own RESULT_OK for its opener. Every result, cancelled ones included, then
     * closes this screen through onBackPressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        onBackPressed();
    }

    /**
     * Starts the statistics event for this screen; onPause ends it, so the two calls stay paired.
     */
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

    /**
     * Passes the order id under the creditor list's fully qualified extra key and opens that
     * screen through the base intent helper.
     */
    private void openCreditorList() {
        Bundle extras = new Bundle();
        extras.putString("com.valdafen.houbankfinance.ui.account.creditor.CreditorListActivity.EXTRA_ORDER_ID",
                (order.getOrderId()));
        intent(CreditorListActivity.class, extras);
    }

    /**
     * Sends the order's category id, name and lock period to the purchase screen and uses request
     * code 1, which onActivityResult matches.
     */
    private void openPurchaseActivity() {
        Intent intent = new Intent(this, HBPurchaseActivity.class);
        intent.putExtra("INTENT_CATEGORY_ID", order.getMainFinanceId());
        intent.putExtra("INTENT_FIANCE_NAME_MAIN", order.getFinanceNameMain());
        intent.putExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_LOCKED_TIME",
                order.getBaseLockPeriod());
        startActivityForResult(intent, 1);
    }

    /**
     * Shows the return button only when the order's credit flag is true; otherwise it is removed
     * from the layout.
     */
    private  void updateCreditVisibility() {
        if(order.isCreditFlag()) {
            query.id(R.id.assigned_return_btn).visibility(View.VISIBLE);
        } else {
            query.id(R.id.assigned_return_btn).visibility(View.GONE);
        }
    }

    /**
     * Removes the registration that onCreate added under the same name.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalletApplication.getApplication(this).DeleteAcitivity("OrderDetailActivity");
    }

}
