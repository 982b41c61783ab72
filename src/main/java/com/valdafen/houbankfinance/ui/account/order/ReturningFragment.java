/*
 * Lists the user's orders for one order-center tab in a paged list fragment built on
 * BaseSlideFragment. onActivityCreated sets up the adapter and listeners, and starts the first
 * load unless the host activity reports a non-pay order. fetchData builds the request parameters
 * once and starts the base-class fetch. fetchTask calls Wallet with those parameters and passes
 * either the result or the error's Result to the parent activity's ui method, wrapped in a
 * runnable. resetData empties the list and adapter and drops the parameters, so the next fetch
 * starts over. The static methods give other classes the private list, adapter, parameters and
 * status formatter.
 */
package com.valdafen.houbankfinance.ui.account.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.ReturningAdapter;
import unnamed.ReturningDataRunnable;
import unnamed.ReturningFailRunnable;
import unnamed.ReturningLoadListener;
import unnamed.ReturningRefreshClickListener;
import unnamed.ReturningItemClickListener;

/** ===========================================
 *  @Title		[回款中]
 *  @Description <order 订单中心 回款中>
 */

public class ReturningFragment extends BaseSlideFragment<Order> {

	/**
	 * Built lazily by fetchData and read by fetchTask; null means the next fetchData must rebuild
	 * it, which is how resetData restarts the query.
	 */
	private OrderSet.GetPurchaseDetailListParam purchaseParam;
	/**
	 * Stays null until initViews creates it, which is why refreshView checks for null before
	 * checking for an empty list.
	 */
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

		// The cast requires the host to be OrderFragmentActivity and throws ClassCastException
		// otherwise; while that activity reports a non-pay order, the first load is skipped and
		// refreshView can start it later because the list is still empty.
		if (!((OrderFragmentActivity) getActivity()).getHasNonPayOrder()) {
			fetchData();
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		// Clears both the backing list and the adapter so neither keeps rows from the previous
		// query; nulling purchaseParam makes fetchData rebuild it with the current user id.
		orders.clear();
		adapter.clear();
		purchaseParam = null;
		addFootView();
		setRefreshable(true);
	}

	private void initViews() {
		// The list is created in the same step as the adapter, and fetchData is only called after
		// initViews returns.
		adapter = new ReturningAdapter(this, mContext, R.layout.order_item);
		setAdapter(adapter);
		orders = new ArrayList<Order>();
		setDividerHeight(R.dimen.dp05);
	}

	@Override
	public void refreshView() {
		// Fetches only when nothing has loaded yet; with rows present the call does nothing, and
		// before initViews the null check keeps it from throwing.
		if (null != orders && orders.size() == 0) {
			fetchData();
		}
	}

	private void initScrollListener() {
		setOnLoadListener(loadListener);
		setOnClickLoadListener(loadClickListener);
		getListView().setOnItemClickListener(itemClickListener);
	}

	private BaseSlideFragment.OnLoadListener loadListener = new ReturningLoadListener(
			this);

	private View.OnClickListener loadClickListener = new ReturningRefreshClickListener(
			this);

	public void fetchData() {
		if (null == purchaseParam) {
			// Built once per reset, with the user id read from preferences at that moment, so a
			// change of user takes effect only after resetData; SignFragment passes "1" where this
			// passes "2" as the second argument.
			purchaseParam = new OrderSet.GetPurchaseDetailListParam(
					SharedPreferencesUtil.getUserId(mContext), "2", "1", "10",
					"2");
		}
		super.fetchData("TASK_ASSIGNABLE");
	}

	public void fetchSuccess(QueryResult<Order> queryResult) {
		getParentActivity().ui(new ReturningDataRunnable(this, queryResult));
	}

	public void fetchFailed(Result error) {
		getParentActivity().ui(new ReturningFailRunnable(this, error));
	}

	@Override
	public void setDataNullView(View root) {
		((ImageView) root.findViewById(R.id.data_null_iv))
				.setImageResource(R.drawable.no_data);
		((TextView) root.findViewById(R.id.bt_tv)).setText(R.string.no_order);
		((TextView) root.findViewById(R.id.buy_tv)).setVisibility(View.GONE);
		((TextView) root.findViewById(R.id.buy_tv)).setText(R.string.buy_goods);
		((TextView) root.findViewById(R.id.set_bt_ib))
				.setVisibility(View.VISIBLE);
		((TextView) root.findViewById(R.id.set_bt_ib))
				.setOnClickListener(mViewOnClickListener);
	}

	@Override
	public void fetchTask() {
		// Reads purchaseParam, which only fetchData sets, so fetchData has to run first; only
		// WalletException is caught and its Result goes to fetchFailed, while any other exception
		// leaves this method.
		try {
			QueryResult<Order> queryResult = Wallet
					.getInstance(mContext).getPurchaseDetailList(purchaseParam);
			fetchSuccess(queryResult);
		} catch (final WalletException e) {
			fetchFailed(e.getResult());
		}
	}

	// 请求 - 点击
	private AdapterView.OnItemClickListener itemClickListener = new ReturningItemClickListener(
			this);

	/*
	 * 设置投资状态
	 * 
	 * <p>X（正数）：投资金额 X
	 * <p>0 ：投资中
	 * <p>-1：投资未通过
	 * 
	 */
	private void setStatusText(TextView textView, String status) {
		// Orange is the default for every status; only the "-1" branch replaces it with the
		// navigation color.
		textView.setTextColor(getResources().getColor(
				R.color.orange_text_color));
		Drawable drawable;

		// TextUtils.equals accepts null, so a null status falls through to the amount branch; a
		// status of "5000" fills order_buy_amount with "5000".
		if (TextUtils.equals(status, "-1")) {
			drawable = getResources().getDrawable(R.drawable.order_refuse_icon);
			textView.setText(R.string.order_no_pass);
			textView.setTextColor(getResources().getColor(
					R.color.navi_text_color));
		} else if (TextUtils.equals(status, "0")) {
			drawable = getResources().getDrawable(
					R.drawable.order_wait_pay_icon);
			textView.setText(R.string.purchase_waiting);
		} else {
			drawable = getResources().getDrawable(
					R.drawable.order_wait_pay_icon);
			textView.setText(getString(R.string.order_buy_amount, status));
		}

		// setCompoundDrawables draws with the drawable's own bounds, so without sizing it to its
		// intrinsic width and height the icon would have empty bounds and not show.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		textView.setCompoundDrawables(drawable, null, null, null);

		textView.setVisibility(View.VISIBLE);
	}
	
	
	/** Enclosing Class getter Method 
	 * @param fragment
	 * @return
	 */
	public static List<Order> getOrders(ReturningFragment fragment) {
		return fragment.orders;
	}
	
	/** Enclosing Class accessor Method 
	 * @param fragment
	 * @param textView
	 * @param status
	 */
	public static void setStatusText(ReturningFragment fragment, TextView textView,
			String status) {
		// Delegates to the private two-argument overload of the same name.
		fragment.setStatusText(textView, status);
	}

	/** Enclosing Class getter Method 
	 * @param fragment
	 * @return
	 */
	public static QuickAdapter<Order> getAdapter(ReturningFragment fragment) {
		return fragment.adapter;
	}

	/** Enclosing Class getter Method 
	 * @param fragment
	 * @return
	 */
	public static OrderSet.GetPurchaseDetailListParam getPurchaseParam(ReturningFragment fragment) {
		return fragment.purchaseParam;
	}
	
}
