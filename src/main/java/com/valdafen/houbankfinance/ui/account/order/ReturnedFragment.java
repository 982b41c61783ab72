/*
 * Lists returned orders from the Wallet API and opens a repeat purchase when an item is clicked.
 * Nothing loads in onActivityCreated; loading starts when refreshView finds the list empty and
 * calls fetchData under the task key "TASK_ASSIGNABLE". fetchTask calls getPurchaseDetailList with
 * the stored parameter object. A success goes to ReturnedDataRunnable, and a WalletException's
 * result goes to ReturnedFailRunnable, both run through the parent activity's ui method. The
 * static access methods give the helper classes, which are built with this fragment, its orders,
 * adapter, parameters and purchase launcher.
 */
package com.valdafen.houbankfinance.ui.account.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.order.OrderSet.GetPurchaseDetailListParam;
import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.ui.account.HBPurchaseActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReturnedAdapter;
import unnamed.ReturnedDataRunnable;
import unnamed.ReturnedFailRunnable;
import unnamed.ReturnedLoadListener;
import unnamed.ReturnedRefreshClickListener;
import unnamed.ReturnedItemClickListener;

public class ReturnedFragment extends
        BaseSlideFragment<Order> {

    /**
     * Order rows for this tab, created after the adapter and not passed to it. Helpers reach both
     * through the access methods.
     */
    private List<Order> orders;
    private QuickAdapter<Order> adapter;
    private OnLoadListener loadListener = new ReturnedLoadListener(this);
    private View.OnClickListener retryListener = new ReturnedRefreshClickListener(this);

    /**
     * Request parameters, built on the first fetchData call and reused by every later one. The
     * user id is read once at that point, and accessPurchaseParam hands out this same object.
     */
    private GetPurchaseDetailListParam purchaseParam;

    private AdapterView.OnItemClickListener itemClickListener = new ReturnedItemClickListener(this);

    public static List accessOrders(ReturnedFragment fragment) {
        return fragment.orders;
    }

    public static void accessOpenPurchase(ReturnedFragment fragment, Order order) {
        fragment.openPurchase(order);
    }

    public static QuickAdapter accessAdapter(ReturnedFragment fragment) {
        return fragment.adapter;
    }

    public static GetPurchaseDetailListParam accessPurchaseParam(ReturnedFragment fragment) {
        return fragment.purchaseParam;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initScrollListener();
    }

    private void initViews() {
        adapter = new ReturnedAdapter(this, mContext, R.layout.hbassign_order_item);
        setAdapter(adapter);
        orders = new ArrayList<Order>();
        setDividerHeight(R.dimen.px16);
    }

    /**
     * Loads only when the list exists and is empty. An already filled tab is not fetched again on
     * a tab switch, and a call before onActivityCreated does nothing.
     */
    @Override
    public void refreshView() {
        if (orders != null && orders.size() == 0) {
            fetchData();
        }
    }

    /**
     * Connects paged loading, the retry click and item clicks. getListView must already exist
     * here, which is why this runs after initViews in onActivityCreated.
     */
    private void initScrollListener() {
        setOnLoadListener(loadListener);
        setOnClickLoadListener(retryListener);
        getListView().setOnItemClickListener(itemClickListener);
    }

    /**
     * Creates the parameters only if they are missing, so later fetches keep any state held in the
     * same object.
     */
    public void fetchData() {
        if (purchaseParam == null) {
            purchaseParam = new GetPurchaseDetailListParam(
                    SharedPreferencesUtil.getUserId(mContext), "4", "1", "10", "2");

        }
        super.fetchData("TASK_ASSIGNABLE");
    }

    public void fetchSuccess(QueryResult<Order> result) {
        getParentActivity().ui(new ReturnedDataRunnable(this, result));
    }

    public void fetchFailed(Result failResult) {
        getParentActivity().ui(new ReturnedFailRunnable(this, failResult));
    }

    /**
     * Empty-state view: it shows the order image and the returned-orders message, and hides both
     * the second line and the OK button.
     */
    @Override
    public void setDataNullView(View notView) {
        ((ImageView) notView.findViewById(R.id.datanull_img)).setImageResource(R.drawable.order_data_null_img);
        ((TextView) notView.findViewById(R.id.text1)).setText(R.string.datanull_intenttext_returned);
        ((TextView) notView.findViewById(R.id.text2)).setVisibility(View.GONE);
        ((TextView) notView.findViewById(R.id.text2)).setText(R.string.datanull_intenttext_hbassigned);
        ((TextView) notView.findViewById(R.id.btnOk)).setVisibility(View.GONE);
        ((TextView) notView.findViewById(R.id.btnOk)).setOnClickListener(mViewOnClickListener);
    }

    /**
     * A WalletException is not rethrown; its Result goes to fetchFailed, so both success and
     * failure reach the UI through runnables.
     */
    @Override
    public void fetchTask() {
        try {
            fetchSuccess(Wallet.getInstance(mContext).getPurchaseDetailList(purchaseParam));
        } catch (WalletException e) {
            fetchFailed(e.getResult());
        }

    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assign, container, false);
    }

    /**
     * Starts the purchase screen through the hosting activity with request code 1. The result
     * therefore arrives in OrderFragmentActivity.onActivityResult, which refreshes the tabs.
     */
    private void openPurchase(Order order) {
        Intent intent = new Intent(getActivity(), HBPurchaseActivity.class);
        intent.putExtra("INTENT_CATEGORY_ID", order.getMainFinanceId());
        intent.putExtra("INTENT_FIANCE_NAME_MAIN", order.getFinanceNameMain());
        intent.putExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_LOCKED_TIME",
                order.getBaseLockPeriod());
        getActivity().startActivityForResult(intent, 1);
    }

}
