/*
 * Drives the account screen. Inside a pull-to-refresh scroll view it switches between a logged-in
 * and a logged-out layout, fills the logged-in one from values stored in SharedPreferencesUtil,
 * and opens the account sub-screens. Login state is simply whether a stored user id is non-empty.
 * Account and auth loads are queued on the host MainActivity through executeRequest. Handlers such
 * as onIncomeLoaded and onBalanceLoaded wrap their data in a runnable passed to MainActivity.ui.
 * Public static getters, setters and invoke methods take the fragment as a parameter and expose
 * its private fields and methods outside the class.
 */
package com.valdafen.houbankfinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseFragment;
import com.valdafen.houbankfinance.entity.AccumulatedIncome;
import com.valdafen.houbankfinance.entity.BalanceMoney;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.TotalInvestAmount;
import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;
import com.valdafen.houbankfinance.ui.account.HBRechargeActivity;
import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.ui.account.SettingActivity;
import com.valdafen.houbankfinance.ui.account.assign.AssignFragmentActivity;
import com.valdafen.houbankfinance.ui.account.deal.DealFragmentActivity;
import com.valdafen.houbankfinance.ui.account.order.OrderFragmentActivity;
import com.valdafen.houbankfinance.ui.account.privilege.HBPrivilegeActivity;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.views.AvatarView;
import com.valdafen.houbankfinance.views.HBAlertDialog;

import unnamed.MeRefreshListener;
import unnamed.IncomeCounterRunnable;
import unnamed.BalanceDisplayRunnable;
import unnamed.AuthClickListener;
import unnamed.LoadAccountDataTask;
import unnamed.RefreshErrorRunnable;
import unnamed.IncomeDisplayRunnable;
import unnamed.TotalInvestDisplayRunnable;
import unnamed.MeMenuClickListener;
import unnamed.LoadAuthStateTask;
import unnamed.AuthStateRunnable;
import unnamed.TabSwitchRunnable;

public class HBMeFragment extends BaseFragment {

    private AQuery query;
    private View rootView;
    private HBAlertDialog alertDialog;
    private Animation rotateAnimation;
    /**
     * Starts at 50. It has a static getter but no setter, so it keeps this value.
     */
    private int countInterval = 50;
    /**
     * Starts at 10 and, like countInterval, is never reassigned.
     */
    private int countTicks = 10;
    /**
     * Starts at 1, not 0. It changes only through the static setTickIndex and nextTickIndex.
     */
    private int tickIndex = 1;
    /**
     * Defaults to 0 and is set only through setAuthTargetPage.
     */
    private int authTargetPage;

    private PullToRefreshScrollView scrollView;

    /**
     * countedIncome, accumulatedAmount and countStep all start at 0. Being private, they are read
     * and written only through the static accessors further down.
     */
    private double countedIncome = 0;
    private double accumulatedAmount;

    private double countStep;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent. The layout's root must be a PullToRefreshScrollView,
        // because onActivityCreated casts rootView to that type.
        rootView = inflater.inflate(R.layout.me, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded once per activity creation and handed out through getRotateAnimation.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotateloading);
        query = new AQuery(rootView);
        // All 17 tappable areas share the one clickListener instance. Its field initializer ran
        // when the fragment was constructed, so it is already non-null here.
        query.id(R.id.img_circular_avatar).clicked(clickListener);
        query.id(R.id.tv_login).clicked(clickListener);
        query.id(R.id.layout_transfer).clicked(clickListener);
        query.id(R.id.layout_benefit).clicked(clickListener);
        query.id(R.id.layout_order_list).clicked(clickListener);
        query.id(R.id.layout_deal).clicked(clickListener);
        query.id(R.id.layout_withdraw).clicked(clickListener);
        query.id(R.id.layout_statistics).clicked(clickListener);
        query.id(R.id.layout_setting).clicked(clickListener);
        query.id(R.id.layout_message).clicked(clickListener);
        query.id(R.id.layout_card).clicked(clickListener);
        query.id(R.id.iv_set_avatar).clicked(clickListener);
        query.id(R.id.tv_money_daystate_right).clicked(clickListener);
        query.id(R.id.layout_recharge).clicked(clickListener);
        query.id(R.id.rl_total_income).clicked(clickListener);
        query.id(R.id.rl_total_money).clicked(clickListener);
        query.id(R.id.layout_privilege).clicked(clickListener);

        // The inflated root itself is the scroll view, so no findViewById is needed.
        scrollView = (PullToRefreshScrollView) rootView;
        setupPullToRefresh();
        // One dialog is built here and reused by showMessageDialog. That method's null check skips
        // any call made before this line has run.
        alertDialog = new HBAlertDialog(getActivity(), true, getString(R.string.date_auth_secuss), getString(R.string.goto_set));
    }

    /**
     * 下拉刷新
     */
    private void setupPullToRefresh() {

        // Setting the mode
        scrollView.setMode(Mode.PULL_FROM_START);
        // mContext comes from BaseFragment and must be set by now.
        scrollView.getLoadingLayoutProxy().setRefreshingLabel(mContext.getString(R.string.refresh_data));
        scrollView.setOnRefreshListener(new MeRefreshListener(this));
    }

    private void cancelBackgroundTasks() {
        // Cancels by the id "3", the same string requestAccountInfo passes as the first argument
        // to LoadAccountDataTask.
        BackgroundExecutor.cancelAll("3", true);
    }

    public void setAvatar() {
        // The stored avatar URL is read twice. When it is null or empty, the bundled icon_girl
        // image replaces whatever image the view held.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getAvatarDisposeUrl(mContext))) {
            ((AvatarView) query.id(R.id.img_circular_avatar).getView()).setUrl(SharedPreferencesUtil.getAvatarDisposeUrl(mContext))
                    .isShowStrokeAble(true);

        } else {
            query.id(R.id.img_circular_avatar).getImageView().setImageResource(R.drawable.icon_girl);
        }

    }

    public void showViewOnAccountAreaByLoggedState() {
        // Logged in: stored values fill the layout at once, then a fresh account load is queued.
        // Logged out: nothing is queued, so the refresh spinner is stopped here; this is the only
        // branch that calls onRefreshComplete.
        if (isLoggedIn()) {
            showLoggedInState();
            requestAccountInfo();
        } else {
            scrollView.onRefreshComplete();
            showLoggedOutState();
        }
    }

    private boolean isLoggedIn() {
        // A null or empty stored user id counts as logged out.
        return !TextUtils.isEmpty(SharedPreferencesUtil.getUserId(mContext));
    }

    private void showLoggedOutState() {
        // Rebuilt from rootView when not yet created, so this works even if it runs before
        // onActivityCreated.
        if (query == null) {
            query = new AQuery(rootView);
        }
        query.id(R.id.btn_login).visibility(View.VISIBLE);
        query.id(R.id.tv_money_daystate_right).visibility(View.GONE);

        // INVISIBLE keeps the income block's space in the layout, while the balance block set to
        // GONE collapses.
        query.id(R.id.lin_incom).visibility(View.INVISIBLE);
        query.id(R.id.lin_blance).visibility(View.GONE);

        // Guarded because the avatar view may not be an ImageView or may not be found.
        if (query.id(R.id.img_circular_avatar).getImageView() != null) {
            query.id(R.id.img_circular_avatar).getImageView().setImageResource(R.drawable.icon_girl);
        }
    }

    private void showLoggedInState() {
        if (query == null) {
            query = new AQuery(rootView);
        }
        query.id(R.id.tv_money_daystate_right).visibility(View.VISIBLE);

        query.id(R.id.lin_incom).visibility(View.VISIBLE);
        query.id(R.id.lin_blance).visibility(View.VISIBLE);

        query.id(R.id.btn_login).visibility(View.GONE);
        // The three amounts reset to "0.00", so figures from an earlier session are not shown
        // while new data loads.
        query.id(R.id.tv_due_days).text("0.00");
        query.id(R.id.tv_earnings_history).text("0.00");
        query.id(R.id.tv_earnings_now).text("0.00");
        // Avatar, contact line and verification badges all come from stored preferences, not from
        // the network.
        setAvatar();
        updateAccountInfo();
        updateValidationButtons();
    }

    /**
     * Casts without an instanceof check, so the host must be MainActivity. The same holds for the
     * benefits, orders and deals launchers and for startAuthRequest.
     */
    private void openAssignActivity() {
        ((MainActivity) getActivity()).intent(AssignFragmentActivity.class);
    }

    // 登陆
    private void openLoginActivity() {
        // Does nothing under any other host. It uses request code 6, the same code
        // openSettingsActivity uses.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).intentForResult(LoginActivity.class, 6);
            ((MainActivity) getActivity()).animToUp();
        }

    }

    private void showDaiListDialog() {
        // A new dialog is created on every call.
        HBDaiListDialog daiListDialog = new HBDaiListDialog(getActivity());
        daiListDialog.show();
    }

    // 优惠卷
    private void openBenefitsActivity() {
        ((MainActivity) getActivity()).intent(HBBenefitsActivity.class);
    }

    // 我的订单按钮
    private void openOrdersActivity() {
        ((MainActivity) getActivity()).intentForResult(OrderFragmentActivity.class, 3);
    }

    // 交易记录
    private void openDealsActivity() {
        ((MainActivity) getActivity()).intent(DealFragmentActivity.class);
    }

    /**
     * 账户详情
     */
    private void requestAccountInfo() {

        if (getActivity() instanceof MainActivity) {
            // Nothing is requested when the host is not MainActivity, which also covers
            // getActivity returning null after detaching.
            LoadAccountDataTask loadAccountDataTask = new LoadAccountDataTask(HBMeFragment.this, "3", 0, "");
            ((MainActivity) getActivity()).executeRequest(loadAccountDataTask);
        }
    }

    /**
     * Like the other data handlers below, this posts a runnable through MainActivity.ui and
     * silently drops the data when there is no MainActivity host.
     */
    private void onLoadFailed(final Result result) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).ui(new RefreshErrorRunnable(HBMeFragment.this, result));
        }
    }

    /**
     * The income data is passed unchanged to IncomeDisplayRunnable.
     */
    private void onIncomeLoaded(final AccumulatedIncome type) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).ui(new IncomeDisplayRunnable(HBMeFragment.this, type));
        }
    }

    /**
     * 总投资额
     */
    private void onInvestAmountLoaded(final TotalInvestAmount total) {
        // The total is passed unchanged to TotalInvestDisplayRunnable.
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).ui(new TotalInvestDisplayRunnable(HBMeFragment.this, total));
        }
    }

    /**
     * 我的特权
     */
    private void openPrivilegeActivity() {
        // Started with plain startActivity, so no result comes back. This differs from the
        // request-code launches for login, settings and orders.
        startActivity(new Intent(getActivity(), HBPrivilegeActivity.class));
    }

    /**
     * 充值
     */
    private void openRechargeActivity() {
        startActivity(new Intent(getActivity(), HBRechargeActivity.class));

    }

    /**
     * 绑定银行卡
     */
    private void openCardActivity() {
        startActivity(new Intent(getActivity(), HBCardActivity.class));
    }

    /**
     * 系统设置
     */
    private void openSettingsActivity() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).intentForResult(SettingActivity.class, 6);
        }
    }

    /**
     * 取现
     */
    private void openApplyCashActivity() {
        startActivity(new Intent(getActivity(), HBApplyCashActivity.class));
    }

    private void updateValidationButtons() {
        // Each badge is enabled only when its stored flag is exactly "Y". Null, empty or any other
        // value disables it, and putting the literal first keeps a null flag from throwing.
        if ("Y".equals(SharedPreferencesUtil.getIdCardValidate(mContext))) {
            query.id(R.id.tv_verify_authname).enabled(true);
        } else {
            query.id(R.id.tv_verify_authname).enabled(false);
        }

        if ("Y".equals(SharedPreferencesUtil.getEmailValidate(mContext))) {
            query.id(R.id.tv_verify_email).enabled(true);
        } else {
            query.id(R.id.tv_verify_email).enabled(false);
        }

        if ("Y".equals(SharedPreferencesUtil.getMolbieValidate(mContext))) {
            query.id(R.id.tv_verify_mobile).enabled(true);
        } else {
            query.id(R.id.tv_verify_mobile).enabled(false);
        }

        if ("Y".equals(SharedPreferencesUtil.getBankCardValidate(mContext))) {
            query.id(R.id.tv_verify_bankcard).enabled(true);
        } else {
            query.id(R.id.tv_verify_bankcard).enabled(false);
        }

    }

    /**
     * Uses the same exact-"Y" test as the id card badge in updateValidationButtons.
     */
    private boolean isIdCardValidated() {
        return "Y".equals(SharedPreferencesUtil.getIdCardValidate(mContext));
    }

    /**
     * The auth dialog is shown before the request is queued. part is passed unchanged as
     * LoadAuthStateTask's last argument.
     */
    private void startAuthRequest(int part) {
        ((MainActivity) getActivity()).showAuthDialog();
        ((MainActivity) getActivity()).executeRequest(new LoadAuthStateTask(this, "", 0, "", part));
    }

    /**
     * Both entity and type are passed through unchanged to AuthStateRunnable.
     */
    private void onIdAuthState(IDAuthStateEntity entity, int type) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).ui(new AuthStateRunnable(HBMeFragment.this, entity, type));
        }
    }

    /**
     * status is forwarded to TabSwitchRunnable on the host's UI path.
     */
    private void showAuthResult(final int status) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).ui(new TabSwitchRunnable(HBMeFragment.this, status));
        }
    }

    /**
     * 更新账户信息显示
     */
    private void updateAccountInfo() {

        // Picks one contact line: the formatted bound phone if the mobile flag is "Y", else the
        // email if that flag is "Y", else the user name. Example: mobile "N" and email "Y" shows
        // the stored email.
        if ("Y".equals(SharedPreferencesUtil.getMolbieValidate(mContext))) {
            query.id(R.id.tv_mobile).text(FormatUtil.formatterPhone(SharedPreferencesUtil.getBindingPhone(mContext)));
        } else if ("Y".equals(SharedPreferencesUtil.getEmailValidate(mContext))) {
            query.id(R.id.tv_mobile).text(SharedPreferencesUtil.getEmail(mContext));
        } else {
            query.id(R.id.tv_mobile).text(SharedPreferencesUtil.getUserName(mContext));
        }
        // The identity name is set whichever contact line was chosen.
        query.id(R.id.tv_name_hbmeinfo).text(SharedPreferencesUtil.getIdentityName(mContext));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the superclass state is saved; the counter fields and authTargetPage are not kept
        // across recreation.
        super.onSaveInstanceState(outState);

    }

    private void onBalanceLoaded(final BalanceMoney balanceMoney) {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).ui(new BalanceDisplayRunnable(HBMeFragment.this, balanceMoney));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so a login or logout made on another screen is picked up.
        updateShareBadge();
    }

    private void updateShareBadge() {
        // When logged out, the badge is hidden and the method returns before the database lookup.
        if (!isLoggedIn()) {
            rootView.findViewById(R.id.lable_newIcon).setVisibility(View.GONE);
            return;
        }
        // Uses the application context and the current user id, so the count is per user.
        int shareCount = NonPaySQLiteUtils.getInstance(getActivity().getApplicationContext()).getShareCount(SharedPreferencesUtil.getUserId(mContext));
        if (shareCount < 10) {
            rootView.findViewById(R.id.lable_newIcon).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.lable_newIcon).setVisibility(View.GONE);
        }
    }


    private void showMessageDialog(int message) {
        if (alertDialog != null) {
            // message is a string resource id. The second argument, 3, is passed unchanged to
            // HBAlertDialog.setMessage.
            alertDialog.setMessage(getString(message), 3);
            alertDialog.setPositiveBtn(getString(R.string.dialog_bottom_ok));
            alertDialog.setNegativeBtn(getString(R.string.launch_cancle));
            // Only the positive button gets a listener here; no negative listener is set in this
            // method.
            alertDialog.setPositiveListener(dialogClickListener);
            alertDialog.setCancelable(true);
            alertDialog.show();
        }
    }

    /**
     * A field initializer, so it exists before onActivityCreated registers it on the views.
     */
    private View.OnClickListener clickListener = new MeMenuClickListener(this);

    /**
     * Created with the fragment and reachable from outside only through getIncomeCounter.
     */
    private Runnable incomeCounter = new IncomeCounterRunnable(this);

    private View.OnClickListener dialogClickListener = new AuthClickListener(this);

    /**
     * The static accessors from here on take the fragment explicitly and read, write or call its
     * private members on its behalf.
     */
    public static AQuery getQuery(HBMeFragment fragment) {
        return fragment.query;
    }

    public static PullToRefreshScrollView getScrollView(HBMeFragment fragment) {
        return fragment.scrollView;
    }

    public static HBAlertDialog getAlertDialog(HBMeFragment fragment) {
        return fragment.alertDialog;
    }

    public static Animation getRotateAnimation(HBMeFragment fragment) {
        return fragment.rotateAnimation;
    }

    public static Runnable getIncomeCounter(HBMeFragment fragment) {
        return fragment.incomeCounter;
    }

    public static int getCountInterval(HBMeFragment fragment) {
        return fragment.countInterval;
    }

    public static int getCountTicks(HBMeFragment fragment) {
        return fragment.countTicks;
    }

    public static int getTickIndex(HBMeFragment fragment) {
        return fragment.tickIndex;
    }

    public static int getAuthTargetPage(HBMeFragment fragment) {
        return fragment.authTargetPage;
    }

    public static double getCountedIncome(HBMeFragment fragment) {
        return fragment.countedIncome;
    }

    public static double getAccumulatedAmount(HBMeFragment fragment) {
        return fragment.accumulatedAmount;
    }

    public static double getCountStep(HBMeFragment fragment) {
        return fragment.countStep;
    }

    public static void setTickIndex(HBMeFragment fragment, int value) {
        fragment.tickIndex = value;
    }

    public static void setAuthTargetPage(HBMeFragment fragment, int value) {
        fragment.authTargetPage = value;
    }

    public static void setCountedIncome(HBMeFragment fragment, double value) {
        fragment.countedIncome = value;
    }

    public static void setAccumulatedAmount(HBMeFragment fragment, double value) {
        fragment.accumulatedAmount = value;
    }

    public static void setCountStep(HBMeFragment fragment, double value) {
        fragment.countStep = value;
    }

    /**
     * Adds one to tickIndex in place.
     */
    public static void nextTickIndex(HBMeFragment fragment) {
        fragment.tickIndex++;
    }

    public static void invokeCancelBackgroundTasks(HBMeFragment fragment) {
        fragment.cancelBackgroundTasks();
    }

    public static boolean invokeIsLoggedIn(HBMeFragment fragment) {
        return fragment.isLoggedIn();
    }

    public static boolean invokeIsIdCardValidated(HBMeFragment fragment) {
        return fragment.isIdCardValidated();
    }

    public static void invokeUpdateAccountInfo(HBMeFragment fragment) {
        fragment.updateAccountInfo();
    }

    public static void invokeUpdateValidationButtons(HBMeFragment fragment) {
        fragment.updateValidationButtons();
    }

    public static void invokeRequestAccountInfo(HBMeFragment fragment) {
        fragment.requestAccountInfo();
    }

    public static void invokeOnLoadFailed(HBMeFragment fragment, Result result) {
        fragment.onLoadFailed(result);
    }

    public static void invokeOnBalanceLoaded(HBMeFragment fragment, BalanceMoney balanceMoney) {
        fragment.onBalanceLoaded(balanceMoney);
    }

    public static void invokeOnIncomeLoaded(HBMeFragment fragment, AccumulatedIncome income) {
        fragment.onIncomeLoaded(income);
    }

    public static void invokeOnInvestAmountLoaded(HBMeFragment fragment, TotalInvestAmount total) {
        fragment.onInvestAmountLoaded(total);
    }

    public static void invokeOnIdAuthState(HBMeFragment fragment, IDAuthStateEntity entity, int type) {
        fragment.onIdAuthState(entity, type);
    }

    public static void invokeShowAuthResult(HBMeFragment fragment, int status) {
        fragment.showAuthResult(status);
    }

    public static void invokeShowMessageDialog(HBMeFragment fragment, int message) {
        fragment.showMessageDialog(message);
    }

    public static void invokeStartAuthRequest(HBMeFragment fragment, int part) {
        fragment.startAuthRequest(part);
    }

    public static void invokeShowDaiListDialog(HBMeFragment fragment) {
        fragment.showDaiListDialog();
    }

    public static void invokeOpenLoginActivity(HBMeFragment fragment) {
        fragment.openLoginActivity();
    }

    public static void invokeOpenSettingsActivity(HBMeFragment fragment) {
        fragment.openSettingsActivity();
    }

    public static void invokeOpenOrdersActivity(HBMeFragment fragment) {
        fragment.openOrdersActivity();
    }

    public static void invokeOpenDealsActivity(HBMeFragment fragment) {
        fragment.openDealsActivity();
    }

    public static void invokeOpenAssignActivity(HBMeFragment fragment) {
        fragment.openAssignActivity();
    }

    public static void invokeOpenBenefitsActivity(HBMeFragment fragment) {
        fragment.openBenefitsActivity();
    }

    public static void invokeOpenPrivilegeActivity(HBMeFragment fragment) {
        fragment.openPrivilegeActivity();
    }

    public static void invokeOpenRechargeActivity(HBMeFragment fragment) {
        fragment.openRechargeActivity();
    }

    public static void invokeOpenApplyCashActivity(HBMeFragment fragment) {
        fragment.openApplyCashActivity();
    }

    public static void invokeOpenCardActivity(HBMeFragment fragment) {
        fragment.openCardActivity();
    }
}
