/*
 * Confirms the transfer of a holding. onCreate reads the Assign object, amount, apply type and
 * selected ids from the Intent and finishes when there is no Assign. initViews fills the summary
 * rows and uses the exit way to set payWay and whether a bank can be chosen. submitAssign shows a
 * non-cancelable progress dialog and runs AssignCreditTask. The static accessors expose applyType,
 * the money flag, payWay and the comma-joined ids, and the result helpers hand work to ui(...).
 * showSuccessPage opens SuccessedActivity with the apply-success texts.
 */
package com.valdafen.houbankfinance.ui.account.assign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.Assign;
import com.valdafen.houbankfinance.entity.AssignApply;
import com.valdafen.houbankfinance.ui.SuccessedActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AssignConfirmCheckListener;
import unnamed.AssignConfirmClickListener;
import unnamed.AssignConfirmDismissListener;
import unnamed.AssignConfirmFailure;
import unnamed.AssignCreditTask;
import unnamed.AssignFinishRunnable;
import unnamed.BankSelectClickListener;
import unnamed.OutWayClickListener;

public class AssignConfirmActivity extends BaseDialogActivity {
    public static final String TAG = "AssignConfirmActivity";
    /**
     * Extra key for the Serializable Assign; without it the screen finishes.
     */
    public static final String INTENT_ASSIGN_OBJECT = "INTENT_ASSIGN_OBJECT";

    // 转让金额
    public static final String INTENT_ASSIGN_MONEY = "INTENT_ASSIGN_MONEY";

    // 转让申请类型
    public static final String INTENT_ASSIGN_APPLY_TYPE = "INTENT_ASSIGN_APPLY_TYPE";

    // 部分转让时，需要传输选择的id列表
    public static final String INTENT_SELECT_LIST = "INTENT_SELECT_LIST";

    /**
     * Values of INTENT_ASSIGN_APPLY_TYPE. Only TYPE_ASSIGN_SELECT makes readExtras load
     * INTENT_SELECT_LIST.
     */
    public static final int TYPE_ASSIGN_ALL = 0;
    public static final int TYPE_ASSIGN_SELECT = 1;

    /**
     * AssignFragmentActivity compares REQUEST_CODE together with RESULT_OK to refresh its tabs.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_CODE_FROM_ORDER = 2;

    /**
     * The bound fields are not private because the generated binder in the same package assigns
     * them directly.
     */
    @Bind(R.id.iv_out_way)
    ImageView ivOutWay;

    // 银行卡选择布局
    @Bind(R.id.ll_out_way)
    LinearLayout llOutWay;

    @Bind(R.id.bankName)
    public TextView tvOutWay;

    // 转让数据
    private Assign assign;

    public static final String TYPE_SIGN_OK = "1";

    // 支付方式 默认为账户，银行卡为BANKCARD
    private String payWay = "ACCOUNT";

    /**
     * 债权匹配完成Id列表
     */
    private ArrayList<String> selectedIds;
    /**
     * Bundle.getInt returns 0 when the extra is absent, so a missing type reads as
     * TYPE_ASSIGN_ALL.
     */
    private int applyType;
    /**
     * Only emptiness matters, through moneyFlag.
     */
    private String moneyAmount;
    private com.valdafen.houbankfinance.dialog.HBProgressDialog progressDialog;

    /**
     * 点击事件
     */
    private View.OnClickListener clickListener = new AssignConfirmClickListener(this);

    /**
     * 多选框选中事件
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new AssignConfirmCheckListener(
            this);

    private HBBaseDialog confirmDialog;
    /**
     * Attached to confirmDialog in createDialog.
     */
    private DialogInterface.OnDismissListener dismissListener = new AssignConfirmDismissListener(
            this);

    public static Assign getAssign(AssignConfirmActivity activity) {
        return activity.assign;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String setPayWay(AssignConfirmActivity activity, String payWay) {
        activity.payWay = payWay;
        return payWay;
    }

    public static void showResult(AssignConfirmActivity activity, Result result) {
        activity.handleResult(result);
    }

    public static void showApply(AssignConfirmActivity activity, AssignApply apply) {
        activity.handleApply(apply);
    }

    public static void setButtonsEnabled(AssignConfirmActivity activity, boolean enabled) {
        activity.setButtonsEnabled(enabled);
    }

    public static void showChoices(AssignConfirmActivity activity, String[] choices) {
        activity.showChoices(choices);
    }

    public static int getApplyType(AssignConfirmActivity activity) {
        return activity.applyType;
    }

    public static String getMoneyFlag(AssignConfirmActivity activity) {
        return activity.moneyFlag();
    }

    public static String getPayWay(AssignConfirmActivity activity) {
        return activity.payWay;
    }

    public static String getSelectedIds(AssignConfirmActivity activity) {
        return activity.joinSelectedIds();
    }

    public static HBProgressDialog getProgressDialog(AssignConfirmActivity activity) {
        return activity.progressDialog;
    }

    public static void showSuccess(AssignConfirmActivity activity) {
        activity.showSuccessPage();
    }

    public static HBBaseDialog getConfirmDialog(AssignConfirmActivity activity) {
        return activity.confirmDialog;
    }

    public static void submitAssign(AssignConfirmActivity activity) {
        activity.submitAssign();
    }

    @Override
    public void contentView() {
        setContentView(R.layout.activity_assign_confirm);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(3);
        WalletApplication.getApplication(this).addActivity(TAG, this);

        setTitle(R.string.assign_comfrim_title);

        // Extras must be read first, because initViews dereferences assign.
        readExtras();
        // readExtras calls finish() without returning, and does nothing when there are no extras.
        // This check stops initViews from dereferencing a null assign in both cases.
        if (assign == null) {
            finish();
            return;
        }
        initViews();

        // Runs only when initViews ran, so confirmDialog stays null on an early finish.
        createDialog();
    }


    private void initViews() {
        ((TextView) getView(R.id.assign_id)).setText(assign.getOrderId());
        ((TextView) getView(R.id.assign_apply_amount)).setText(getString(R.string.amount, FormatUtil.getFormateMoney(assign.getInvestAmount())));
        ((TextView) getView(R.id.assign_loan_amount)).setText(getString(
                R.string.amount, FormatUtil.getFormateMoney(assign.getOrderValue())));
        ((TextView) getView(R.id.assign_total_interest)).setText(
                getString(R.string.amount, FormatUtil.getFormateMoney(assign.getEarnInterest())));
        ((TextView) getView(R.id.assign_lock_time)).setText(assign.getTotalNum());
        getView(R.id.submitButton).setOnClickListener(clickListener);
        ((CheckBox) getView(R.id.checkbox)).setOnCheckedChangeListener(checkListener);
        getView(R.id.checkbox_agree).setOnClickListener(clickListener);


        // Built once and shared: case "1" hands it to the bank picker listener, and case "2" shows
        // it next to the bank name.
        String bankNumber = getString(R.string.bankcardNumberWithTail,
                StringUtil.getTailNumber(assign.getBankCardNum()));
        // Exit way "0" allows account only and hides the arrow. "1" starts on account balance but
        // makes the row clickable to pick a bank, leaving payWay as ACCOUNT until changed. "2" is
        // bank only, e.g. the bank name, a space, then the card tail text. Any other value leaves
        // the layout defaults and payWay at ACCOUNT.
        switch (assign.getExitWay()) {
            case "0":
                payWay = "ACCOUNT";
                tvOutWay.setText(R.string.account_balance);
                ivOutWay.setVisibility(View.GONE);
                break;
            case "1":
                tvOutWay.setText(R.string.account_balance);
                llOutWay.setOnClickListener(new BankSelectClickListener(this, bankNumber));
                break;
            case "2":
                ivOutWay.setVisibility(View.GONE);
                tvOutWay.setText(new StringBuilder().append(assign.getBankName()).append(" ").append(bankNumber));
                payWay = "BANKCARD";
                break;
            default:
                break;
        }
    }

    private void showChoices(final String[] choices) {
        new AlertDialog.Builder(this, 3).setTitle(R.string.assign_out_way).setItems(choices,
                new OutWayClickListener(this, choices)).show();
    }

    private void readExtras() {
        if (getIntent().getExtras() != null) {
            this.moneyAmount = getIntent().getExtras().getString(INTENT_ASSIGN_MONEY);
            this.applyType = getIntent().getExtras().getInt(INTENT_ASSIGN_APPLY_TYPE);

            // For any other type selectedIds stays null, and joinSelectedIds then returns "".
            if (this.applyType == TYPE_ASSIGN_SELECT) {
                this.selectedIds = getIntent().getExtras().getStringArrayList(INTENT_SELECT_LIST);
            }

            // 获取传递过来的转让数据
            final Serializable intent = getIntent().getSerializableExtra(INTENT_ASSIGN_OBJECT);
            // finish() only schedules closing, and onCreate's null check ends the setup.
            if (intent == null) {
                finish();
            } else {
                assign = (Assign) intent;
            }
        }
    }

    private void submitAssign() {
        // The progress dialog is shown before the request so the user cannot act while it runs.
        progressDialog.show();
        executeRequest(new AssignCreditTask(this, "", 0, ""));
    }

    private void handleApply(final AssignApply apply) {
        ui(new AssignFinishRunnable(this));
    }

    // 显示更新结果
    private void handleResult(final Result result) {
        ui(new AssignConfirmFailure(this, result));
    }

    private void showSuccessPage() {
        // The type and title extras both get the same apply-success title string.
        Intent successApplyDetail = new Intent(this, SuccessedActivity.class);
        successApplyDetail.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TYPE",
                getString(R.string.successed_activity_apply_successed_title));
        successApplyDetail.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TITILE",
                getString(R.string.successed_activity_apply_successed_title));
        successApplyDetail.putExtra("com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_DESCRIPTION",
                getString(R.string.successed_activity_apply_successed_description));
        startActivity(successApplyDetail);
    }

    private String joinSelectedIds() {
        StringBuilder builder = new StringBuilder();
        // Joins the ids with commas and no trailing comma: ["a","b","c"] gives "a,b,c", a single
        // ["a"] gives "a", and null or empty gives "". The joined text is logged before it is
        // returned.
        if (selectedIds != null && selectedIds.size() > 0) {
            for (int i = 0; i < selectedIds.size(); i++) {
                if (i == 0) {
                    builder.append(selectedIds.get(i));
                } else {
                    builder.append(",");
                    builder.append(selectedIds.get(i));
                }
            }
        }
        Log.d(TAG, "creditAcctCIDs:" + builder.toString());
        return builder.toString();
    }

    private String moneyFlag() {
        // Null or empty gives "0"; anything else, e.g. "100.00", gives "1".
        return TextUtils.isEmpty(moneyAmount) ? "0" : "1";
    }

    @Override
    protected void registerDialogs() {
        progressDialog = new HBProgressDialog(this, 0,
                R.string.setting_gridview_update_recode);
        // Cannot be dismissed by the user, so it stays up until code hides it.
        progressDialog.setCancelable(false);
        registerDialog(progressDialog);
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
    protected void onDestroy() {
        super.onDestroy();
        WalletApplication.getApplication(this).DeleteAcitivity(TAG);
    }

    /**
     * true enables both the back button and submit, and false disables both, so the screen can be
     * locked while a request is pending.
     */
    private void setButtonsEnabled(boolean isSubmitted) {
        getView(R.id.light_actionbar_back_button).setEnabled(isSubmitted);
        getView(R.id.submitButton).setEnabled(isSubmitted);
    }

    private void createDialog() {
        confirmDialog = new HBBaseDialog(this);
        confirmDialog.setContent(getString(R.string.assign_comfrim_fragment_dialog_dialog_msg));
        confirmDialog.hasTitle(true);
        confirmDialog.setCanceledOnTouchOutside(true);
        // Shares clickListener with the submit button and checkbox_agree.
        // setCanceledOnTouchOutside(true) means an outside tap also closes the dialog and calls
        // dismissListener.
        confirmDialog.setClickListener(clickListener);
        confirmDialog.setOnDismissListener(dismissListener);
        confirmDialog.isHideRightButton(false);
        confirmDialog.setDialogTitle(getString(R.string.input_verify_code));
        confirmDialog.setButtonText(getString(R.string.cancel), getString(R.string.assign_comfrim_fragment_dialog_confirm));
    }
}
