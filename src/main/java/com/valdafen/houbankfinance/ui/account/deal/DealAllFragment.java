/*
 * Shows all fund-flow transactions of the current user as one tab of the deal screen.
 * onActivityCreated builds the adapter and an empty list, attaches the load, retry and item-click
 * listeners and starts the first fetch at once. fetchData builds the query parameters once and
 * asks the base class to run the fetch. fetchTask calls Wallet.GetFundFlowList and routes the
 * outcome to fetchSuccess or fetchFailed, which post runnables through the parent activity's ui().
 * The static accessors let those runnables and listeners reach the private adapter, list and
 * parameters.
 */
package com.valdafen.houbankfinance.ui.account.deal;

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
import com.valdafen.houbankfinance.api.wallet.WalletParamSet.FundFlowListParam;
import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener;
import com.valdafen.houbankfinance.entity.Deal;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DealAllAdapter;
import unnamed.DealAllLoadRunnable;
import unnamed.DealAllFailRunnable;
import unnamed.DealAllLoadListener;
import unnamed.DealAllRetryListener;
import unnamed.DealAllItemClickListener;

/**
 * 全部账单
 */
public class DealAllFragment extends BaseSlideFragment<Deal> {
	/**
	 * 当资源时间格式
	 */
	public static final String SOURCE_FORMAT = "yyyy/MM/dd";
	/**
	 * 目标时间格式
	 */
	public static final String TARGET_FORMAT = "yyyy-MM-dd";

	/**
	 * Month-only pattern: a two-digit month followed by the character 月.
	 */
	public static final String TARGET_FORMAT_TWO ="MM月";

	/**
	 * 全部适配器
	 */
	private QuickAdapter<Deal> adapter;
	/**
	 * 加载监听
	 */
	private OnLoadListener loadListener = new DealAllLoadListener(this);
	/**
	 * 资金流水交易数据集
	 */
	private List<Deal> deals;
	/**
	 * 查询参数
	 */
	private FundFlowListParam listParam;

	private View.OnClickListener clickLoadListener = new DealAllRetryListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new DealAllItemClickListener(this);

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_pullto_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initScrollListener();
		// Unlike the income and pay tabs, this tab fetches as soon as its activity is created
		// instead of waiting for refreshView.
		fetchData();
	}

	/**
	 * 初始化VIew
	 */
	private void initViews() {
		adapter = new DealAllAdapter(this, mContext, R.layout.list_item_deal);
		setAdapter(adapter);
		// The list starts empty, which refreshView takes as the sign that data still has to be
		// fetched.
		deals = new ArrayList<Deal>();
	}

	@Override
	public void refreshView() {
		// deals is null until initViews runs, so a refresh before that does nothing; an empty list
		// triggers a fetch, while a filled one is kept as it is.
		if (null != deals) {
			if (deals.size() == 0) {
				fetchData();
			}
		}
	}

	/**
	 * 初始化监听
	 */
	private void initScrollListener() {
		setOnLoadListener(loadListener);
		setOnClickLoadListener(clickLoadListener);
		getListView().setOnItemClickListener(itemClickListener);
	}

	public void fetchData() {
		if (null == listParam) {
			// Built once from the stored user id with an empty second argument, where the income
			// and pay tabs pass a DealType; the last two strings are fixed at "1" and "10".
			listParam = new FundFlowListParam(SharedPreferencesUtil.getUserId(mContext), "", "1", "10");
		}
		super.fetchData("DealAllFragment");
	}

	public void fetchSuccess(QueryResult<Deal> result) {
		// The result is not applied here; a runnable carrying it goes to the parent activity's
		// ui().
		getParentActivity().ui(new DealAllLoadRunnable(this,result));
	}

	public void fetchFailed(Result result) {
		getParentActivity().ui(new DealAllFailRunnable(this,result));
	}

	@Override
	public void setDataNullView(View nullView) {
		((ImageView) nullView.findViewById(R.id.img_none)).setImageResource(R.drawable.ic_none_transaction);
		((TextView) nullView.findViewById(R.id.tv_none)).setText(R.string.lbl_no_transaction);
		((TextView) nullView.findViewById(R.id.tv_request_data)).setVisibility(View.GONE);
		((TextView) nullView.findViewById(R.id.tv_request_data)).setText(R.string.lbl_relation_money_all);
	}

	@Override
	public void fetchTask() {
		try{
			// Runs synchronously; only WalletException is turned into a failure result, and any
			// other exception leaves this method.
			QueryResult<Deal> result = Wallet.getInstance(mContext).GetFundFlowList(listParam);
			fetchSuccess(result);
		}catch(WalletException e){
			fetchFailed(e.getResult());
		}
	}

	// Static accessors for the adapter, listener and runnable classes in unnamed/.
	public static QuickAdapter<Deal> getAdapter(DealAllFragment fragment) {
		return fragment.adapter;
	}

	public static List<Deal> getDeals(DealAllFragment fragment) {
		return fragment.deals;
	}

	public static FundFlowListParam getListParam(DealAllFragment fragment) {
		return fragment.listParam;
	}
}
