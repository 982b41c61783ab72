/*
 * Base activity for a list that loads further pages on demand. contentView lets the subclass set
 * its layout, then builds the list with a clickable footer, passes the empty-data view to the
 * subclass and attaches a last-item listener. fetchPrtData starts a PrtFetchTask only while no
 * fetch is running, guarded by the refreshing flag, and switches the footer to its progress state.
 * The subclass then reflects the result with showClickableFootView, removeFootView, showNullView
 * or resetData, while the static accessors expose the flags and listeners to code outside the
 * class.
 */
package com.valdafen.houbankfinance.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.hb_interface.IOnLoadListener;
import com.valdafen.houbankfinance.utils.Log;

import unnamed.PrtClickListener;
import unnamed.PrtFetchTask;
import unnamed.PrtLastItemListener;

/**
 * 所有下拉请求的父类*
 * 
 * @param <T>
 *            返回给adapter的数据集合*
 */
public abstract class BasePrtActivity<T> extends BaseDialogActivity {

	/**
	 * Set by the subclass through setOnLoadListener and read back through getLoadListener.
	 */
	private IOnLoadListener loadListener;
	private View.OnClickListener clickLoadListener;
	private PullToRefreshListView pullListView;// 下拉刷新view
	private ListView listView;// pullListView的真实view
	private View footView;
	private QuickAdapter<T> adapter;// 通过这个adapter绑定数据到adapter
	private View emptyView;// 无数据
	private View dataView;
	// 是否正在加载，用来控制连续的刷新动作
	private boolean refreshing = false;
	// 是否可以刷新
	private boolean refreshable = true;

	public static View.OnClickListener getClickLoadListener(BasePrtActivity activity) {
		return activity.clickLoadListener;
	}

	/**
	 * Returns the value it stores, so a caller can assign and test the flag in one expression.
	 */
	public static boolean setRefreshing(BasePrtActivity activity, boolean flag) {
		activity.refreshing = flag;
		return flag;
	}

	public static IOnLoadListener getLoadListener(BasePrtActivity activity) {
		return activity.loadListener;
	}

	public static boolean isRefreshing(BasePrtActivity activity) {
		return activity.refreshing;
	}

	public static boolean isRefreshable(BasePrtActivity activity) {
		return activity.refreshable;
	}

	public abstract void fetchTask();

	public abstract void setDataNullView(View nullView);

	public abstract View getPtrContentView();

	@Override
	public void contentView() {
		// The subclass must set the layout first so initListView can find its views. emptyView
		// exists only after initListView, so setDataNullView receives the real view.
		getPtrContentView();
		initListView();
		setDataNullView(this.emptyView);
		setLastItemListener();
	}

	/**
	 * Valid only after contentView() has run, since listView is assigned in initListView.
	 */
	public void setAdapter(QuickAdapter<T> a) {
		this.adapter = a;
		listView.setAdapter(adapter);

	}

	// 初始化
	private void initListView() {
		this.dataView = getView(R.id.data_layout);
		pullListView = this.<PullToRefreshListView> getView(R.id.base_prt_activity_listview);
		// Pull gestures are off; more data is requested only through the footer click and the
		// last-item callback.
		pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView = pullListView.getRefreshableView();
		// Inflated without a parent; footClickListener already exists here because field
		// initializers run at construction.
		footView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_foot_list, null);
		footView.findViewById(R.id.foot_layout).setOnClickListener(footClickListener);
		listView.addFooterView(footView);
		this.emptyView = getView(R.id.no_data_view);
		// Stays hidden until showNullView is called.
		this.emptyView.setVisibility(View.GONE);
	}

	private View.OnClickListener footClickListener = new PrtClickListener(this);

	/**
	 * 设置外部继承的点击事件
	 * 
	 * @param clickLoadListener
	 */
	public void setOnClickLoadListener(View.OnClickListener clickLoadListener) {
		this.clickLoadListener = clickLoadListener;
	}

	public void showLoadingFootView() {
		footView.findViewById(R.id.foot_progress_rlyt).setVisibility(View.VISIBLE);
		footView.findViewById(R.id.foot_layout).setVisibility(View.GONE);
	}

	public void fetchPrtData(String pre) {
		// The flag blocks a second fetch while one is running; it stays true until setIsRefresh,
		// setRefreshing or resetData clears it.
		if (!this.refreshing) {
			this.refreshing = true;
			showLoadingFootView();
			executeRequest(new PrtFetchTask(this, pre, 0, ""));
		}
	}

	/** 监听列表滑到最后一项 */
	private void setLastItemListener() {
		pullListView.setOnLastItemVisibleListener(new PrtLastItemListener(this));
	}

	// 子类可以对加载进行处理
	public void setOnLoadListener(IOnLoadListener listener) {
		this.loadListener = listener;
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

	public void addFootView() {
		if (listView != null && footView != null) {
			Log.e("msg", "mListView.getFooterViewsCount():" + listView.getFooterViewsCount());
			// Re-adds the footer only when the list reports exactly one footer, so once the count
			// is two further calls do nothing and copies never stack.
			if (listView.getFooterViewsCount() == 1) {
				listView.addFooterView(footView);
			}
		}
	}

	public boolean getIsRefresh() {
		return this.refreshing;
	}

	public void setIsRefresh(boolean flag) {
		this.refreshing = flag;
	}

	public void setDividerHeight(int resId) {
		// resId names a dimension resource, converted here to whole pixels.
		listView.setDividerHeight(mContext.getResources().getDimensionPixelOffset(resId));
	}

	public void setRefreshable(boolean b) {
		this.refreshable = b;
	}

	public void showDataView() {
		this.dataView.setVisibility(View.VISIBLE);
		this.emptyView.setVisibility(View.GONE);
	}

	public void showNullView() {
		this.dataView.setVisibility(View.GONE);
		this.emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * 供子类调用，重置列表的数据
	 */
	public void resetData() {
		// Needs setAdapter to have been called, since the adapter is cleared here; resetting
		// refreshing and refreshable lets the next fetchPrtData start.
		showDataView();
		addFootView();
		adapter.clear();
		refreshing = false;
		refreshable = true;
	}
}
