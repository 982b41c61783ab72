/*
 * Shows the current user's outgoing fund flows as the pay tab of the deal screen.
 * onActivityCreated sets up the adapter, an empty list and the load, retry and item-click
 * listeners without fetching; the first fetch is made by refreshView while the list is empty.
 * fetchData builds the parameters once with DealType.out and starts the base class fetch.
 * fetchTask calls Wallet.GetFundFlowList and passes the result, or the WalletException's result,
 * to runnables posted through the parent activity's ui(). Static accessors give those helper
 * classes the private adapter, list and parameters.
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
import com.valdafen.houbankfinance.api.wallet.WalletParamSet.FundFlowListParam.DealType;
import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener;
import com.valdafen.houbankfinance.entity.Deal;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DealPayAdapter;
import unnamed.DealPayLoadRunnable;
import unnamed.DealPayFailRunnable;
import unnamed.DealPayLoadListener;
import unnamed.DealPayRefreshListener;
import unnamed.DealPayItemClickListener;

public class DealPayFragment extends BaseSlideFragment<Deal> {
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
	 * 支出适配器
	 */
	private QuickAdapter<Deal> adapter;
	/**
	 * 加载监听
	 */
	private OnLoadListener loadListener = new DealPayLoadListener(this);
	/**
	 * 资金流水交易数据集
	 */
	private List<Deal> deals;
	/**
	 * 查询参数
	 */
	private FundFlowListParam listParam;
	
	private View.OnClickListener clickLoadListener = new DealPayRefreshListener(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new DealPayItemClickListener(this);

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_pullto_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		// No fetch here; data arrives only once refreshView runs for this tab.
		initScrollListener();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		adapter = new DealPayAdapter(this,mContext, R.layout.list_item_deal);
		setAdapter(adapter);
		deals = new ArrayList<Deal>();
	}

	@Override
	public void refreshView() {
		// deals is null until initViews runs, so an early refresh does nothing; only an empty list
		// fetches, so a tab that already has data is left alone.
		if (null != deals) {
			if (deals.size() == 0) {
				fetchData();
			}
		}
	}

	/**
	 * 设置监听
	 */
	private void initScrollListener() {
		setOnLoadListener(loadListener);
		setOnClickLoadListener(clickLoadListener);
		getListView().setOnItemClickListener(itemClickListener);
	}

	public void fetchData() {
		if (null == listParam) {
			// The second argument is DealType.out as a string, which limits the query to payments;
			// built once and reused, with "1" and "10" fixed.
			listParam = new FundFlowListParam(SharedPreferencesUtil.getUserId(mContext), String.valueOf(DealType.out), "1",
					"10");
		}
		super.fetchData("DealPayFragment");
	}

	public void fetchSuccess(QueryResult<Deal> result) {
		// The result is not applied here; a runnable carrying it goes to the parent activity's
		// ui().
		getParentActivity().ui(new DealPayLoadRunnable(this,result));
	}

	public void fetchFailed(Result result) {
		getParentActivity().ui(new DealPayFailRunnable(this,result));
	}

	@Override
	public void setDataNullView(View nullView) {
		((ImageView) nullView.findViewById(R.id.img_none)).setImageResource(R.drawable.ic_none_transaction);
		((TextView) nullView.findViewById(R.id.tv_none)).setText(R.string.lbl_no_pay);
		((TextView) nullView.findViewById(R.id.tv_request_data)).setVisibility(View.GONE);
		((TextView) nullView.findViewById(R.id.tv_request_data)).setText(R.string.lbl_relation_money_pay);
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
	public static QuickAdapter<Deal> getAdapter(DealPayFragment fragment) {
		return fragment.adapter;
	}

	public static List<Deal> getDeals(DealPayFragment fragment) {
		return fragment.deals;
	}

	public static FundFlowListParam getListParam(DealPayFragment fragment) {
		return fragment.listParam;
	}
}
