/*
 * Fragment version of the load-more list, meant to sit inside a BaseSlideFragmentActivity.
 * onCreateView takes the subclass's layout, finds the pull list, disables pulling and hands the
 * empty view to the subclass. onActivityCreated then records the parent activity, builds the
 * footer, attaches the adapter and sets the last-item listener. fetchData runs FragmentFetchTask
 * on the parent's background executor, one at a time through the refreshing flag, and the subclass
 * shows the outcome with the footer and empty-view methods.
 */
package com.valdafen.houbankfinance.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.utils.Log;

import unnamed.FragmentFetchTask;
import unnamed.FragmentLastItemListener;
import unnamed.FragmentClickListener;
import unnamed.ToPlanClickListener;

public abstract class BaseSlideFragment<T> extends BaseFragment {

	public BaseSlideFragment() {

	}

	/**
	 * Null when the host is some other activity; fetchData and cancelTask then do nothing.
	 */
	private BaseSlideFragmentActivity activity;
	private PullToRefreshListView pullListView;// 下拉刷新view
	private ListView listView;// pullListView的真实view
	private View footView;// 底部小菊花展示
	private OnLoadListener loadListener;
	private View.OnClickListener clickLoadListener;
	private QuickAdapter<T> adapter;// 通过这个adapter绑定数据到adapter
	public abstract void fetchTask();
	private boolean refreshing = false;
	private boolean refreshable = true;
	private View emptyView;

	public static OnLoadListener getLoadListener(BaseSlideFragment fragment) {
		return fragment.loadListener;
	}

	/**
	 * Returns the stored value so a caller can set and test the flag in one expression.
	 */
	public static boolean setRefreshing(BaseSlideFragment fragment, boolean flag) {
		fragment.refreshing = flag;
		return flag;
	}

	public static boolean isRefreshing(BaseSlideFragment fragment) {
		return fragment.refreshing;
	}

	public static boolean isRefreshable(BaseSlideFragment fragment) {
		return fragment.refreshable;
	}

	public static View.OnClickListener getClickLoadListener(BaseSlideFragment fragment) {
		return fragment.clickLoadListener;
	}

	public abstract View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	public abstract void setDataNullView(View nullView);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = setContentView(inflater, container, savedInstanceState);
		// The subclass layout must contain base_prt_listview and no_data_view; the empty view
		// reaches the subclass here, before onActivityCreated.
		pullListView = (PullToRefreshListView) contentView.findViewById(R.id.base_prt_listview);
		pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
		emptyView = contentView.findViewById(R.id.no_data_view);
		setDataNullView(emptyView);
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof BaseSlideFragmentActivity) {
			this.activity = (BaseSlideFragmentActivity) getActivity();
		}
		// initViews relies on pullListView, found earlier in onCreateView.
		initViews();
		initScrollListener();
	}

	private void initViews() {
		listView = pullListView.getRefreshableView();
		footView = LayoutInflater.from(mContext).inflate(R.layout.layout_foot_list, null);
		footView.findViewById(R.id.foot_layout).setOnClickListener(footClickListener);
		// The footer is added before the adapter because ListView on older Android releases
		// rejects addFooterView once an adapter is set. Whatever adapter is stored at this moment
		// is attached; setAdapter itself works only after this, once listView exists.
		listView.addFooterView(footView);
		listView.setAdapter(adapter);
	}

	/**
	 * 底部加载跟多点击监听
	 */
	private View.OnClickListener footClickListener = new FragmentClickListener(this);

	public void setAdapter(QuickAdapter<T> adapter) {
		this.adapter = adapter;
		listView.setAdapter(this.adapter);
	}

	/**
	 * E.g. two quick last-item events: the first sets refreshing and starts the task, the second
	 * finds the flag set and returns, until setIsRefresh(false) or setRefreshing clears it.
	 */
	public void fetchData(String pre) {
		if (activity != null) {
			if (!refreshing) {
				refreshing = true;
				showLoadingFootView();
				activity.executeRequest(new FragmentFetchTask(this, pre, 0, ""));
			}
		}
	}

	public BaseSlideFragmentActivity getParentActivity() {
		return activity;
	}

	public void cancelTask(String tag) {
		if (activity != null) {
			activity.cancelTask(tag);
		}
	}

	public void setOnLoadListener(OnLoadListener listener) {
		this.loadListener = listener;
	}

	public void setOnClickLoadListener(View.OnClickListener clickLoadListener) {
		this.clickLoadListener = clickLoadListener;
	}

	public ListView getListView() {
		return listView;
	}

	public QuickAdapter<T> getAdapter() {
		return adapter;
	}

	private void initScrollListener() {
		pullListView.setOnLastItemVisibleListener(new FragmentLastItemListener(this));
	}

	public void addFootView() {
		if (listView != null && footView != null) {
			Log.e("msg", "mListView.getFooterViewsCount():" + listView.getFooterViewsCount());
			// Re-adds the footer only when exactly one footer is reported, so repeated calls do
			// not stack copies.
			if (listView.getFooterViewsCount() == 1) {
				listView.addFooterView(footView);
			}
		}
	}

	public void showLoadingFootView() {
		footView.findViewById(R.id.foot_progress_rlyt).setVisibility(View.VISIBLE);
		footView.findViewById(R.id.foot_layout).setVisibility(View.GONE);
	}

	public void showClickableFootView() {
		footView.findViewById(R.id.foot_progress_rlyt).setVisibility(View.GONE);
		footView.findViewById(R.id.foot_layout).setVisibility(View.VISIBLE);
	}

	public void removeFootView() {
		if (listView != null) {
			listView.removeFooterView(footView);
		}
	}

	public boolean getIsRefresh() {
		return this.refreshing;
	}

	public void setIsRefresh(boolean flag) {
		this.refreshing = flag;
	}

	public void setDividerHeight(int resId) {
		listView.setDividerHeight(mContext.getResources().getDimensionPixelOffset(resId));
	}

	public void setRefreshable(boolean b) {
		this.refreshable = b;
	}

	public void showDataView() {
		// Swaps the pull list itself with the empty view, whereas BasePrtActivity toggles its
		// data_layout.
		this.pullListView.setVisibility(View.VISIBLE);
		this.emptyView.setVisibility(View.GONE);
	}

	public void showNullView() {
		this.pullListView.setVisibility(View.GONE);
		this.emptyView.setVisibility(View.VISIBLE);
	}

	public void setItemLongClick(AdapterView.OnItemLongClickListener listener) {
		// Valid only after onActivityCreated has assigned listView.
		this.listView.setOnItemLongClickListener(listener);
	}

	public View.OnClickListener mViewOnClickListener = new ToPlanClickListener(this);

	/**
	 * Callback type stored through setOnLoadListener and read back through the static
	 * getLoadListener.
	 */
	public interface OnLoadListener {
		public void setOnLoadListener();
	}
}
