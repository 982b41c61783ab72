/*
 * Background task that submits a credit assignment for the order shown in AssignConfirmActivity
 * and hands the wallet's answer back to that activity. The apply type picks the request: 0 sends a
 * quick-credit request with the user id, order id, money flag and pay way, and any other value
 * sends a selective assignment with the selected ids and money flag instead. A successful answer
 * goes to showApply. A WalletException's result goes to showResult.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$CreditAssignSelectParam;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$QuickCreditParam;
import com.valdafen.houbankfinance.ui.account.assign.AssignConfirmActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AssignCreditTask extends BackgroundExecutor.Task {
    final AssignConfirmActivity activity;

    public AssignCreditTask(AssignConfirmActivity activity, String what, int priority,
                            String cancelTag) {
        super(what, priority, cancelTag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            // Only this quick-credit branch sends the pay way chosen through OutWayClickListener;
            // the select branch sends the selected ids in its place.
            if (AssignConfirmActivity.getApplyType(activity) == 0) {
                HBPlanAssignParamSet$QuickCreditParam param = new HBPlanAssignParamSet$QuickCreditParam(
                        SharedPreferencesUtil.getUserId(activity.mContext),
                        AssignConfirmActivity.getAssign(activity).getOrderId(), AssignConfirmActivity.getMoneyFlag(activity),AssignConfirmActivity.getPayWay(activity));
                Wallet wallet = Wallet.getInstance(activity.mContext);
                AssignConfirmActivity.showApply(activity, wallet.quickCredit(param));

            } else {
                HBPlanAssignParamSet$CreditAssignSelectParam param;
                param = new HBPlanAssignParamSet$CreditAssignSelectParam(SharedPreferencesUtil
                        .getUserId(activity.mContext), AssignConfirmActivity.getAssign(activity).getOrderId(),
                        AssignConfirmActivity.getSelectedIds(activity),AssignConfirmActivity.getMoneyFlag(activity));

                Wallet wallet = Wallet.getInstance(activity.mContext);
                AssignConfirmActivity.showApply(activity, wallet.selectAssignCredit(param));
            }
        } catch (WalletException e) {
            // Only WalletException is caught here; any other exception leaves execute unhandled.
            AssignConfirmActivity.showResult(activity, e.getResult());
        }
    }
}
