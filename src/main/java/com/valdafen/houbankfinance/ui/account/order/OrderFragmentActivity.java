/*
 * Hosts the order tabs and gives child fragments access to the locally stored non-paid orders of
 * the current user. When the fragments are created, it checks whether that store holds any rows.
 * If it does, it builds three tabs (non-paid, returning, returned); if not, it builds two. The tab
 * positions go into static fields, which onActivityResult and purchaseAgainSuccessRefreshData then
 * use to reset and select the returning tab. NonPaidFragment calls getNonPayList(pageIndex,
 * pageSize) and deleteNonPayByid on this activity.
 */
package com.valdafen.houbankfinance.ui.account.order;

import android.content.Intent;
import android.os.Bundle;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFragment;
import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity;
import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity.SlideViewPageAdapter;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.HBTabView;

import java.util.List;

/**
 * 我的订单 fragment管理activity
 */

public class OrderFragmentActivity extends BaseSlideFragmentActivity {

    public static final  int REQUEST_SWITCH_PLAN = 3;
    private BaseFragment fragments[];
    /**
     * Set only by updateHasNonPay inside createFragments, and false before that. It chooses the
     * tab labels, the fragment set and whether the non-paid tab is reset.
     */
    private boolean hasNonPay;
    private SlideViewPageAdapter pageAdapter;
    /**
     * Static tab positions shared by all instances. In the two-tab layout nonPayTabIndex keeps its
     * last value, but it is read only when hasNonPay is true.
     */
    private static int nonPayTabIndex;
    private static int returningTabIndex;
    private static int returnedTabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(1);
        setTitle(R.string.mywallet_tab_order);
        WalletApplication.getApplication(this).addActivity("AssignActivity", this);
    }

    /**
     * Checks the store first, so the tab set matches whether the user has any non-paid rows at
     * that moment.
     */
    private BaseFragment[] createFragments() {
        updateHasNonPay();
        return hasNonPay ? createFragmentsWithNonPay() : createFragmentsWithoutNonPay();
    }

    /**
     * Non-paid tab at 0, returning at 1, returned at 2.
     */
    private BaseFragment[] createFragmentsWithNonPay() {
        nonPayTabIndex = 0;
        returningTabIndex = 1;
        returnedTabIndex = 2;
        BaseSlideFragment[] fragments = new BaseSlideFragment[3];
        fragments[nonPayTabIndex] = new NonPaidFragment();
        fragments[returningTabIndex] = new ReturningFragment();
        fragments[returnedTabIndex] = new ReturnedFragment();
        return fragments;
    }

    /**
     * Without the non-paid tab, returning moves to 0 and returned to 1.
     */
    private BaseFragment[] createFragmentsWithoutNonPay() {
        returningTabIndex = 0;
        returnedTabIndex = 1;
        BaseSlideFragment[] fragments = new BaseSlideFragment[2];
        fragments[returningTabIndex] = new ReturningFragment();
        fragments[returnedTabIndex] = new ReturnedFragment();
        return fragments;
    }

    /**
     * Picks the label array that matches the tab set chosen by hasNonPay.
     */
    @Override
    public void setTabContent(HBTabView tabView) {
       if(hasNonPay) {
            tabView.setContentView(R.array.order_tabs_array);
       } else {
           tabView.setContentView(R.array.order_tabs_array1);
       }
    }

    /**
     * Builds the fragments and keeps the adapter for later resets. With only two tabs, the
     * returning tab is first and is refreshed right away; with three, nothing is refreshed here.
     */
    @Override
    public void setFragmentContent(SlideViewPageAdapter pageAdapter) {
        this.fragments = createFragments();
        this.pageAdapter = pageAdapter;
        pageAdapter.setFragments(fragments);
        if (!hasNonPay) {
            this.pageAdapter.refreshViewByIndex(returningTabIndex);
        }
    }

    /**
     * Request 2 resets the returning tab and selects it. Request 1, the code ReturnedFragment uses
     * for the purchase screen, also resets the non-paid tab when one exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       if (resultCode == RESULT_OK && requestCode == 2) {
            pageAdapter.resetDataByIndex(returningTabIndex);
            setCurrentPage(returningTabIndex);
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            purchaseAgainSuccessRefreshData();
        }
    }

    public void purchaseAgainSuccessRefreshData() {
        if (hasNonPay) {
            pageAdapter.resetDataByIndex(nonPayTabIndex);
        }
        pageAdapter.resetDataByIndex(returningTabIndex);
        setCurrentPage(returningTabIndex);
    }

    /**
     * Reads all non-paid rows for the user id kept in shared preferences, without paging.
     */
    public List<NoPayStateEntity> getNonPayList() {
        return NonPaySQLiteUtils.getInstance(mContext).getNoPayList(
                SharedPreferencesUtil.getUserId(mContext));
    }

    /**
     * Same query limited to one page; for example, page 2 with size 10.
     */
    public List<NoPayStateEntity> getNonPayList(int pageIndex, int pageSize) {
        return NonPaySQLiteUtils.getInstance(mContext).getNoPayList(
                SharedPreferencesUtil.getUserId(mContext), pageIndex, pageSize);
    }

    public void deleteNonPayByid(String id) {
        NonPaySQLiteUtils.getInstance(mContext).deleteNonPayBy(id);
    }

    /**
     * A null or empty result means there is no non-paid tab.
     */
    private boolean hasNonPayOrders() {
        List<NoPayStateEntity> lists = getNonPayList();
        return (lists != null && lists.size() > 0) ? true : false;
    }

    private void updateHasNonPay() {
        hasNonPay = hasNonPayOrders();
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

    public boolean getHasNonPayOrder() {
        return hasNonPay;
    }

    /**
     * Reports success to the opener and closes.
     */
    public void toPlan() {
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Removes the "AssignActivity" registration added in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalletApplication.getApplication(this).DeleteAcitivity("AssignActivity");
    }

}
