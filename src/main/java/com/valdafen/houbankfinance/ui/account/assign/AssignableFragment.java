/*
 * Lists the transferable orders page by page on a BaseSlideFragment. onActivityCreated builds the
 * adapter and the empty list, installs the load, retry and item-click listeners, and then fetches
 * at once. fetchData builds the query parameter on its first call and asks the base class to run
 * the request under TASK_ASSIGNABLE. fetchTask calls Wallet.getOrderListByStatus and passes either
 * the QueryResult or the exception's Result to the host activity's ui() as a task bound to this
 * fragment. The helper classes reach the list, the adapter and the parameter through the static
 * accessors. resetData returns the page to a first-load state.
 */
package com.valdafen.houbankfinance.ui.account.assign;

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
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet;
import com.valdafen.houbankfinance.api.assign.HBPlanAssignParamSet$GetOrderListParam;
import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.entity.Assign;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssignableAdapter;
import unnamed.AssignableFailureTask;
import unnamed.AssignableItemClickListener;
import unnamed.AssignableLoadListener;
import unnamed.AssignableQueryResultTask;
import unnamed.AssignableRetryClickListener;

/**
 * 可转让: the first page of AssignFragmentActivity, the orders that can be transferred
 * (planAssign/getOrderListByStatus with ASSIGNABLE). A row opens AssignConfirmActivity.
 */
public class AssignableFragment extends BaseSlideFragment<Assign> {

	/**
	 * Built on the first fetchData and set back to null by resetData.
	 */
	private HBPlanAssignParamSet$GetOrderListParam orderParam;
	/**
	 * refreshView fetches only while this list is empty. It is created in initViews, so it is null
	 * before onActivityCreated.
	 */
	private List<Assign> assigns;
	private QuickAdapter<Assign> adapter;

	/**
	 * The three listeners are built with the fields and installed by initScrollListener.
	 */
	private BaseSlideFragment.OnLoadListener loadListener = new AssignableLoadListener(this);
	private View.OnClickListener retryListener = new AssignableRetryClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new AssignableItemClickListener(this);

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_assign_list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter and the list are created before the first fetch, so they exist when its
		// result is applied.
		initViews();
		initScrollListener();
		// The first page loads as soon as it is ready; the host's refreshViewByIndex(0) runs
		// before the views exist.
		fetchData();
	}

	private void initViews() {
		adapter = new AssignableAdapter(this, mContext, R.layout.item_assignable);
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
		// A null list (views not built) skips the fetch, and a non-empty list keeps its rows.
		// Coming back to this page therefore reloads only when nothing is held.
		if (null != assigns && assigns.size() == 0) {
			fetchData();
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		// assigns and adapter exist only after initViews, so resetData needs onActivityCreated to
		// have run.
		assigns.clear();
		adapter.clear();
		// With the parameter cleared, the next fetchData builds a fresh one that starts again at
		// page 1.
		orderParam = null;
		// Restores the data view, the footer and pull refresh, as at a fresh start.
		showDataView();
		addFootView();
		setRefreshable(true);
	}

	public void fetchData() {
		// Only the first call builds the parameter. Later calls reuse the same object until
		// resetData clears it.
		if (null == orderParam) {
			// "1" and "10" land as pageNo and pageSize: the constructor passes its (pageSize,
			// pageNo) arguments on to QueryParam(pageNo, pageSize) in that order.
			orderParam = new HBPlanAssignParamSet$GetOrderListParam(
					SharedPreferencesUtil.getUserId(mContext), HBPlanAssignParamSet.ASSIGNABLE, "1", "10");
		}
		// The base class runs the request under this page's task id.
		super.fetchData(AssignFragmentActivity.TASK_ASSIGNABLE);
	}

	@Override
	public void fetchTask() {
		try {
			// The call either returns a page or throws WalletException. Exactly one of
			// fetchSuccess and fetchFailed runs.
			QueryResult<Assign> result = Wallet.getInstance(mContext).getOrderListByStatus(orderParam);
			fetchSuccess(result);
		} catch (WalletException e) {
			// The exception's Result carries the error to the failure task.
			fetchFailed(e.getResult());
		}
	}

	public void fetchSuccess(QueryResult<Assign> result) {
		// The result is applied by a task given to the host activity's ui(), not here.
		getParentActivity().ui(new AssignableQueryResultTask(this, result));
	}

	public void fetchFailed(Result result) {
		getParentActivity().ui(new AssignableFailureTask(this, result));
	}

	@Override
	public void setDataNullView(View nullView) {
		((ImageView) nullView.findViewById(R.id.data_null_iv)).setImageResource(R.drawable.no_data);
		((TextView) nullView.findViewById(R.id.bt_tv)).setText(R.string.assign_null_assignable);
	}

	/**
	 * Started from the host activity, so that AssignFragmentActivity.onActivityResult gets
	 * REQUEST_CODE back.
	 */
	private void openConfirm(Assign assign) {
		Intent intent = new Intent(getActivity(), AssignConfirmActivity.class);
		intent.putExtra(AssignConfirmActivity.INTENT_ASSIGN_OBJECT, assign);
		getActivity().startActivityForResult(intent, AssignConfirmActivity.REQUEST_CODE);
	}

	/*
	 * Static accessors for the helper classes in unnamed.
	 */
	public static void openConfirm(AssignableFragment fragment, Assign assign) {
		// The static accessors let the helper classes reach private members. Each one only
		// forwards or returns.
		fragment.openConfirm(assign);
	}

	public static List<Assign> getAssigns(AssignableFragment fragment) {
		return fragment.assigns;
	}

	public static QuickAdapter<Assign> getAdapter(AssignableFragment fragment) {
		return fragment.adapter;
	}

	public static HBPlanAssignParamSet$GetOrderListParam getOrderParam(AssignableFragment fragment) {
		return fragment.orderParam;
	}
}
