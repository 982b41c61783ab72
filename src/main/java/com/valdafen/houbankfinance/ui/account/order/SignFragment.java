/*
 * Lists orders for the contract-signing tab in a paged fragment on BaseSlideFragment. It is built
 * like ReturningFragment but has its own adapter, listeners and empty-state text, passes "1"
 * instead of "2" as the second request parameter, and has no status formatter. fetchData builds
 * the parameters once and starts the base-class fetch. fetchTask calls Wallet and passes the
 * result or the error's Result to the parent activity's ui method inside a runnable. resetData
 * empties the list and adapter and drops the parameters, so the next fetch starts over.
 */
package com.valdafen.houbankfinance.ui.account.order;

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
import com.valdafen.houbankfinance.api.order.OrderSet;
import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.entity.Order;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.SignOrderAdapter;
import unnamed.SignListUpdater;
import unnamed.SignFailureHandler;
import unnamed.SignLoadMoreListener;
import unnamed.SignRetryClickListener;
import unnamed.SignItemClickListener;

/** ===========================================
 * 
 * @Title		[待签合同]
 * @Description <order 订单中心 待签合同>
 */
public class SignFragment extends BaseSlideFragment<Order> {

	/**
	 * Null until fetchData runs and again after resetData; fetchTask reads it without a null
	 * check, so fetchData must come first.
	 */
	private OrderSet.GetPurchaseDetailListParam purchaseParam;
	private List<Order> orders;
	private QuickAdapter<Order> adapter;

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_lazy_load, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initScrollListener();
		// The cast requires an OrderFragmentActivity host; the first fetch is skipped while that
		// activity reports a non-pay order.
		if (!((OrderFragmentActivity) getActivity()).getHasNonPayOrder()) {
			fetchData();
		}
	}

	
	@Override
	public void resetData() {
		// The base reset runs first, then the local list, adapter and parameters are cleared;
		// addFootView and setRefreshable(true) restore the footer and refreshing for the now empty
		// list.
		super.resetData();
		orders.clear();
		adapter.clear();
		purchaseParam = null;
		addFootView();
		setRefreshable(true);
	}

	private void initViews() {
		adapter = new SignOrderAdapter(this, mContext, R.layout.order_item);
		setAdapter(adapter);
		orders = new ArrayList<Order>();
		setDividerHeight(R.dimen.dp05);
	}

	@Override
	public void refreshView() {
		// Loads only when no rows are held; the null check covers a call before initViews has
		// created the list.
		if (null != orders && orders.size() == 0) {
			fetchData();
		}
	}

	private void initScrollListener() {
		setOnLoadListener(loadListener);
		setOnClickLoadListener(loadClickListener);
		getListView().setOnItemClickListener(itemClickListener);
	}

	private BaseSlideFragment.OnLoadListener loadListener = new SignLoadMoreListener(
			this);

	private View.OnClickListener loadClickListener = new SignRetryClickListener(this);

	public void fetchData() {
		if (null == purchaseParam) {
			// The user id is read now, and the object is reused by every later fetch until
			// resetData nulls it.
			purchaseParam = new OrderSet.GetPurchaseDetailListParam(
					 SharedPreferencesUtil.getUserId(mContext), "1", "1", "10", "2");
		}
		super.fetchData("TASK_ASSIGNABLE");
	}

	public void fetchSuccess(QueryResult<Order> queryResult) {
		getParentActivity().ui(new SignListUpdater(this, queryResult));
	}

	public void fetchFailed(Result error) {
		getParentActivity().ui(new SignFailureHandler(this, error));
	}

	/**
	 * buy_tv is hidden even though its text is still set; set_bt_ib is shown and uses the base
	 * class's mViewOnClickListener.
	 */
	@Override
	public void setDataNullView(View root) {
		((ImageView) root.findViewById(R.id.data_null_iv))
				.setImageResource(R.drawable.no_data);
		((TextView) root.findViewById(R.id.bt_tv)).setText(R.string.no_sign_order);
		((TextView) root.findViewById(R.id.buy_tv)).setVisibility(View.GONE);
		((TextView) root.findViewById(R.id.buy_tv)).setText(R.string.sign_buy_goods);
		((TextView) root.findViewById(R.id.set_bt_ib)).setVisibility(View.VISIBLE);
		((TextView) root.findViewById(R.id.set_bt_ib)).setOnClickListener(mViewOnClickListener);
	}
	
	@Override
	public void fetchTask() {
		// Only WalletException is caught, and its Result goes to fetchFailed; other exceptions
		// propagate out of fetchTask.
		try {
			QueryResult<Order> queryResult = Wallet
					.getInstance(mContext).getPurchaseDetailList(purchaseParam);
			fetchSuccess(queryResult);
		} catch (final WalletException e) {
			fetchFailed(e.getResult());
		}
	}

	// 请求 - 点击
	private AdapterView.OnItemClickListener itemClickListener = new SignItemClickListener(
			this);

	
	/**  Enclosing Class getter Method  
	 * @param fragment
	 * @return
	 */
	public static List<Order> getOrders(SignFragment fragment) {
		return fragment.orders;
	}
	
	/**  Enclosing Class getter Method  
	 * @param fragment
	 * @return
	 */
	public static QuickAdapter<Order> getAdapter(SignFragment fragment) {
		return fragment.adapter;
	}
	
	/**  Enclosing Class getter Method  
	 * @param fragment
	 * @return
	 */
	public static OrderSet.GetPurchaseDetailListParam getPurchaseParam(SignFragment fragment) {
		return fragment.purchaseParam;
	}
	
}
