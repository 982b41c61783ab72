/*
 * Loads the signed-in user's account figures on a background executor. Balance, accumulated income
 * and total invested amount are fetched in turn from Wallet, each keyed by the user id stored in
 * shared preferences. Each figure is handed to the fragment as soon as it arrives. A
 * WalletException from any request ends the sequence and reports that request's result to the
 * fragment as a failure.
 */
package unnamed;

import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.assets.AssetsParamSet$IdParam;
import com.valdafen.houbankfinance.api.user.UserParamSet$ApplyCashParam;
import com.valdafen.houbankfinance.entity.AccumulatedIncome;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.TotalInvestAmount;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

/**
 * 加载账户数据的任务.
 */
public class LoadAccountDataTask extends BackgroundExecutor.Task {
    final HBMeFragment fragment;

    public LoadAccountDataTask(HBMeFragment fragment, String taskName, int taskFlag, String taskGroup) {
        super(taskName, taskFlag, taskGroup);
        this.fragment = fragment;
    }

    public void execute() {
        try {
            Wallet wallet = Wallet.getInstance(this.fragment.mContext);
            UserParamSet$ApplyCashParam param = new UserParamSet$ApplyCashParam(SharedPreferencesUtil.getUserId(this.fragment.mContext));
            BalanceMoney balance = wallet.getBalanceMoney(param);
            // Each result is delivered before the next request starts, so the balance can show
            // even if a later request fails.
            HBMeFragment.invokeOnBalanceLoaded(this.fragment, balance);
            AccumulatedIncome income = Wallet.getInstance(this.fragment.mContext).getAccumulatedIncome(new AssetsParamSet$IdParam(SharedPreferencesUtil.getUserId(this.fragment.mContext)));
            HBMeFragment.invokeOnIncomeLoaded(this.fragment, income);
            TotalInvestAmount investAmount = Wallet.getInstance(this.fragment.mContext).getTotalInvestAmount(new AssetsParamSet$IdParam(SharedPreferencesUtil.getUserId(this.fragment.mContext)));
            HBMeFragment.invokeOnInvestAmountLoaded(this.fragment, investAmount);
        } catch (WalletException e) {
            // Figures already delivered stay shown; only the failed request's result is reported,
            // and the remaining requests are not made.
            HBMeFragment.invokeOnLoadFailed(this.fragment, e.getResult());
        }

    }
}
