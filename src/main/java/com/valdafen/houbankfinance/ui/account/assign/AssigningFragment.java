package com.valdafen.houbankfinance.ui.account.assign;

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
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$GetOrderListParam;
import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.entity.Assign;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssigningAdapter;
import unnamed.AssigningFailureTask;
import unnamed.AssigningItemClickListener;
import unnamed.AssigningLoadListener;
import unnamed.AssigningQueryResultTask;
import unnamed.AssigningRetryClickListener;

/**
 * 转让中: the second page of AssignFragmentActivity, the orders whose transfer is under way
 * (planAssign/getAssignInOrderList with ASSIGNING). It loads when its page is shown, and again
 * after a confirmed transfer resets it. Rows open nothing.
 */
public class AssigningFragment extends BaseSlideFragment<Assign> {

	/**
	 * Built on the first fetchData and set back to null by resetData.
	 */
	private HBPlanAssignParamSet$GetOrderListParam orderParam;
	private List<Assign> assigns;
	private QuickAdapter<Assign> adapter;

	private BaseSlideFragment.OnLoadListener loadListener = new AssigningLoadListener(this);
	private View.OnClickListener retryListener = new AssigningRetryClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new AssigningItemClickListener(this);

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_assign_list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initScrollListener();
		// No fetch here: this page loads through refreshView when it is shown.
	}

	private void initViews() {
		adapter = new AssigningAdapter(this, mContext, R.layout.item_assigning);
		setAdapter(adapter);
		assigns = new ArrayList<Assign>();
	}

	private void initScrollListener() {
		setOnLoadListener(loadListener);
		setOnClickLoadListener(retryListener);
		getListView().setOnItemClickListener(itemClickListener);
	}

	@Override
	public void refreshView() {
		if (null != assigns && assigns.size() == 0) {
			fetchData();
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		assigns.clear();
		adapter.clear();
		orderParam = null;
		showDataView();
		addFootView();
		setRefreshable(true);
	}

	public void fetchData() {
		if (null == orderParam) {
			// "1" and "10" land as pageNo and pageSize: the constructor passes its (pageSize,
			// pageNo) arguments on to QueryParam(pageNo, pageSize) in that order.
			orderParam = new HBPlanAssignParamSet$GetOrderListParam(
					SharedPreferencesUtil.getUserId(mContext), HBPlanAssignParamSet.ASSIGNING, "1", "10");
		}
		super.fetchData(AssignFragmentActivity.TASK_ASSIGNING);
	}

	@Override
	public void fetchTask() {
		try {
			QueryResult<Assign> result = Wallet.getInstance(mContext).getAssignInOrderList(orderParam);
			fetchSuccess(result);
		} catch (WalletException e) {
			fetchFailed(e.getResult());
		}
	}

	public void fetchSuccess(QueryResult<Assign> result) {
		getParentActivity().ui(new AssigningQueryResultTask(this, result));
	}

	public void fetchFailed(Result result) {
		getParentActivity().ui(new AssigningFailureTask(this, result));
	}

	@Override
	public void setDataNullView(View nullView) {
		((ImageView) nullView.findViewById(R.id.data_null_iv)).setImageResource(R.drawable.no_data);
		((TextView) nullView.findViewById(R.id.bt_tv)).setText(R.string.assign_null_assigning);
	}

	/*
	 * Static accessors for the helper classes in unnamed.
	 */
	public static List<Assign> getAssigns(AssigningFragment fragment) {
		return fragment.assigns;
	}

	public static QuickAdapter<Assign> getAdapter(AssigningFragment fragment) {
		return fragment.adapter;
	}

	public static HBPlanAssignParamSet$GetOrderListParam getOrderParam(AssigningFragment fragment) {
		return fragment.orderParam;
	}
}
