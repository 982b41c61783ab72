/*
 * Shows investment plans in a paged list of ten per page. Each row shows amounts, annual rate, a
 * progress circle and a buy button whose state follows the plan's flag. onCreate computes text
 * sizes, builds the list, footer and empty view, and binds the scroll and retry listeners. Each
 * onResume clears the list, and loadPlans asks for page 1. PlanLoadTask results go through ui as
 * PlanQueryUiHandler or PlanLoadFailHandler, which append rows or show the empty view or the
 * footer retry. A child activity that returns result code 2 closes this screen with the same code.
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.GsonRequest;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.plans.PlansSet;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.ConfigUntil;
import com.valdafen.houbankfinance.utils.FormatUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.HBImmediateAccessCircleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.PlanItemClickListener;

/**
 * 计划列表界面
 */
public class HBPlanListActivity extends BaseActivity {
	/**
	 * Key for registering with WalletApplication in onCreate and removing in onDestroy.
	 */
	public static final String TAG = "HBPlanListActivity";
	public static final int PULL_START_REFRESH = 0x0000;
	public static final int LOAD_MORE = 0x0001;

	public static final String EXTRA_REFRESH = "EXTRA_REFRESH";

	private boolean firstPage = true;
	/**
	 * Starts as LOAD_MORE, so the first loadPlans already shows the footer spinner.
	 */
	private int loadMode = LOAD_MORE;

	@Override
	public void contentView() {
		setContentView(R.layout.activity_immediate_access_product_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		setTitle(R.string.title_activity_foot_hbxdjh_investment);
		WalletApplication.getApplication(this).addActivity(TAG, this);
		// Text sizes are set first. initListView then builds pullListView, listView and
		// footerView, which initEmptyView, bindListeners and onResume's loadPlans all use.
		initTextSizes();
		initListView();
		initEmptyView();
		bindListeners();
	}

	private PullToRefreshListView pullListView;

	private void initPullListView() {
		pullListView = (PullToRefreshListView) getView(R.id.pullListView);
		pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ILoadingLayout endLabels = pullListView.getLoadingLayoutProxy();
		endLabels.setRefreshingLabel(mContext.getString(R.string.pull_get_more_label));
		pullListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (firstPage) {
					planParam = null;
					adapter.clear();
					loadPlans();
				} else {
					pullListView.onRefreshComplete();
				}
			}
		});
	}

	private void resetToFirstPage() {
		firstPage = true;
		loadMode = PULL_START_REFRESH;
		planParam = null;
		addFootView();
		footerView.findViewById(R.id.progressbar_loading_view).setVisibility(View.GONE);
	}

	/**
	 * Scales two text sizes by screenHeight/2208 using integer division. At 1920 pixels
	 * TEXT_SIZE_ONE is 60*1920/2208 = 52 and TEXT_SIZE_TOW is 48*1920/2208 = 41; at 2208 pixels
	 * they are 60 and 48.
	 */
	private void initTextSizes() {
		// 屏幕的高度
		int screenHeight = ConfigUntil.getDeviceDisplayMetrics(this).heightPixels;
		// 设置字体的大小
		int textSizeOne = 60 * screenHeight / 2208;
		int textSizeTow = 48 * screenHeight / 2208;
		textSizes = new HashMap<String, Integer>();
		textSizes.put("TEXT_SIZE_ONE", textSizeOne);
		textSizes.put("TEXT_SIZE_TOW", textSizeTow);
	}

	private Map<String, Integer> textSizes;

	private ListView listView;
	private View footerView;
	private QuickAdapter<ImmediateAccessPlan> adapter;

	private void initListView() {
		initPullListView();
		listView = pullListView.getRefreshableView();
		footerView = LayoutInflater.from(mContext).inflate(R.layout.component_load_more, null);
		listView.addFooterView(footerView);
		adapter = new PlanListAdapter(mContext, R.layout.list_item_immediate_access);
		listView.setAdapter(adapter);
		listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.padding_medium));
	}

	class PlanListAdapter extends QuickAdapter<ImmediateAccessPlan> {
		public PlanListAdapter(Context context, int layoutResId) {
			super(context, layoutResId);
		}

		/**
		 * Each row is filled by bindPlanItem and then bindPlanButton, and its join view gets a new
		 * PlanItemClickListener for this plan, which replaces the one from any item the row showed
		 * before.
		 */
		@Override
		protected void convert(BaseAdapterHelper helper, final ImmediateAccessPlan plan) {
			bindPlanItem(helper, plan);
			bindPlanButton(helper, plan);
			helper.getView(R.id.tv_join).setOnClickListener(new PlanItemClickListener(HBPlanListActivity.this, plan));
		}
	}

	/**
	 * flag is parsed with Integer.parseInt, so it must hold a number. For any flag but 2, the
	 * end-of-sale time is reformatted from "yyyy-MM-dd HH:mm:ss" to month, day and hour with a
	 * leading space, and shown with its label; flag 2 hides both.
	 */
	private void bindPlanItem(BaseAdapterHelper helper, final ImmediateAccessPlan plan) {
		if (Integer.parseInt(plan.getFlag()) != 2) {
			helper.setText(R.id.text_time, " " + FormatUtil.parseDate(plan.getEndSaleTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日HH时"));
			helper.setVisible(R.id.text_time, true);
			helper.setVisible(R.id.text_jhtj_date, true);
		} else {
			helper.setVisible(R.id.text_time, false);
			helper.setVisible(R.id.text_jhtj_date, false);
		}

		helper.setText(R.id.text_jhtj_name, plan.getProductName());
		helper.setText(R.id.item_total_amount, FormatUtil.getFormateMoney(plan.getSaleTotalAmount()));
		helper.setText(R.id.item_remanin_amount, FormatUtil.getFormateMoney(plan.getRemanAmount()));
		helper.setText(R.id.item_invest_amount_min, FormatUtil.getFormateMoney(plan.getInvestMinAmount()));
		helper.setText(R.id.item_intree, plan.getAnnualRate() + "%");

		((HBImmediateAccessCircleView) helper.getView(R.id.progressBar)).setPercent(plan);
	}

	/**
	 * Flag 1 passes month_text for the five text views, hides the progress view and shows an
	 * enabled buy button. Any other flag passes textColorTwo instead; flag 2 then shows a disabled
	 * grey button, and flag 0 shows the progress view and hides the button. Other flag values
	 * change only the colours, so visibility stays as the row view had it.
	 */
	private void bindPlanButton(BaseAdapterHelper helper, final ImmediateAccessPlan plan) {
		int planStatus = Integer.parseInt(plan.getFlag());
		if (planStatus != 1) {
			helper.setTextColor(R.id.text_time, R.color.textColorTwo);
			helper.setTextColor(R.id.item_total_amount, R.color.textColorTwo);
			helper.setTextColor(R.id.item_intree, R.color.textColorTwo);
			helper.setTextColor(R.id.item_invest_amount_min, R.color.textColorTwo);
			helper.setTextColor(R.id.item_remanin_amount, R.color.textColorTwo);
			if (planStatus == 2) {
				buyButton = (TextView) helper.getView(R.id.redeem_button);
				helper.getView(R.id.progressDialog).setVisibility(View.GONE);

				buyButton.setBackgroundColor(getResources().getColor(R.color.gary));
				buyButton.setEnabled(false);
				buyButton.setVisibility(View.VISIBLE);
				// Clearing needCountdown right after sending means that, while it stays false,
				// later status-2 rows do not start another countdown.
				if (needCountdown) {
					countdownHandler.sendEmptyMessage(0);
					needCountdown = false;
				}
			} else if (planStatus == 0) {
				helper.getView(R.id.progressDialog).setVisibility(View.VISIBLE);
				((TextView) helper.getView(R.id.redeem_button)).setVisibility(View.GONE);
			}
		} else {
			helper.setTextColor(R.id.text_time, R.color.month_text);
			helper.setTextColor(R.id.item_total_amount, R.color.month_text);
			helper.setTextColor(R.id.item_intree, R.color.month_text);
			helper.setTextColor(R.id.item_invest_amount_min, R.color.month_text);
			helper.setTextColor(R.id.item_remanin_amount, R.color.month_text);
			helper.getView(R.id.progressDialog).setVisibility(View.GONE);
			TextView redeemButton = (TextView) helper.getView(R.id.redeem_button);
			redeemButton.setVisibility(View.VISIBLE);
			redeemButton.setEnabled(true);
			redeemButton.setText(getResources().getString(R.string.immediate_buy_btn_text));
			redeemButton.setBackgroundColor(getResources().getColor(R.color.month_text));
		}
	}

	private TextView buyButton;
	/**
	 * 是否需要倒计时
	 */
	private boolean needCountdown;
	/**
	 * Milliseconds left on the countdown; the handler takes 1000 off per tick.
	 */
	private long lastRefreshTime;

	private long diffMillis(String startTime, String endTime) {
		long diff = -1;
		if (startTime != null && endTime != null) {
			try {
				SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date s = sd.parse(startTime.trim());
				Date e = sd.parse(endTime.trim());
				diff = e.getTime() - s.getTime();
			} catch (ParseException E) {
				E.printStackTrace();
			}
		}
		return diff;
	}

	// 倒计时操作，结束后重新加载列表
	public Handler countdownHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Each message takes 1000 ms off lastRefreshTime, redraws the rows and posts the next
			// message one second later. Once it is 0 or less the list is reloaded and no further
			// message is posted: 3000 gives three ticks and then a reload.
			if (lastRefreshTime > 0) {
				lastRefreshTime -= 1000;
				adapter.notifyDataSetChanged();
				countdownHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				loadPlans();
			}
			return false;
		}
	});

	private PlansSet.ImmediateAccessPlanParam planParam;
	private PlansSet.ImmediateAccessPlanParam pagePlanParam;

	/**
	 * Posts to PlansSet.getImmediatePlanURL; the TypeToken keeps the element type, so Gson can
	 * build QueryResult<ImmediateAccessPlan>.
	 */
	class PlanLoadTask extends GsonRequest<PlansSet.ImmediateAccessPlanParam, QueryResult> {
		public PlanLoadTask(String resp_idc, int id, String orderId) {
			super(PlansSet.getImmediatePlanURL, new TypeToken<QueryResult<ImmediateAccessPlan>>() {}.getType(), resp_idc, id, orderId);
			// Reads planParam at construction, so loadPlans must create it first.
			params = planParam;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void onSuccessResult(Result responseObject) {
			if (responseObject instanceof QueryResult) {
				onQueryLoaded((QueryResult<ImmediateAccessPlan>) responseObject);
			} else {
				onActionResult(responseObject);
			}
		}

		@Override
		public void onFailResult(Result fail) {
			onActionResult(fail);
		}
	}

	private void removeFooter() {
		if (listView != null) {
			listView.removeFooterView(footerView);
		}
	}

	private void showFooterLoading() {
		footerView.findViewById(R.id.progressbar_loading_view).setVisibility(View.VISIBLE);
		footerView.findViewById(R.id.goout_text_view).setVisibility(View.GONE);
	}

	private void showFooterRetry() {
		footerView.findViewById(R.id.progressbar_loading_view).setVisibility(View.GONE);
		footerView.findViewById(R.id.goout_text_view).setVisibility(View.VISIBLE);
	}

	private PullToRefreshBase.OnLastItemVisibleListener lastItemListener = new PullToRefreshBase.OnLastItemVisibleListener() {
		@Override
		public void onLastItemVisible() {
			// When no request is pending, pageNo is parsed, incremented and written back as a
			// String ("1" to "2"), and the next page is requested. planParam is set by then
			// because onResume has already called loadPlans.
			if (!loading) {
				pagePlanParam = null;
				loadMode = LOAD_MORE;
				int pageNo = Integer.parseInt(planParam.pageNo) + 1;
				planParam.pageNo = pageNo + "";// 请求的页码加一
				loadPlans();// 调用请求方法
			}
		}
	};

	private View.OnClickListener retryListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Repeats the request with planParam unchanged, so the page that failed is asked for
			// again.
			if (!loading) {
				loadPlans();
			}
		}
	};

	private void bindListeners() {
		pullListView.setOnLastItemVisibleListener(lastItemListener);
		footerView.findViewById(R.id.goout_text_view).setOnClickListener(retryListener);
	}

	private View emptyView; // 原始网络数据为空的背景覆盖层

	private void showEmpty() {
		pullListView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	private void showList() {
		pullListView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * Only the first label is used; the second is hidden.
	 */
	private void initEmptyView() {
		emptyView = getView(R.id.no_info);
		ImageView imageView = (ImageView) emptyView.findViewById(R.id.no_info_img);

		imageView.setImageResource(R.drawable.icon_no_message);
		((TextView) emptyView.findViewById(R.id.no_info_one)).setText(R.string.immediate_access_none_product_one_label);
		emptyView.findViewById(R.id.no_info_two).setVisibility(View.GONE);
	}

	private boolean loading;

	/**
	 * Builds page 1 of 10 only when planParam is null, so after scrolling it keeps the advanced
	 * pageNo. showList hides the empty view before the request starts.
	 */
	private void loadPlans() {
		if (planParam == null) {
			planParam = new PlansSet.ImmediateAccessPlanParam("1", "10");
		}
		loading = true;
		if (loadMode == LOAD_MORE) {
			showFooterLoading();
		}
		showList();
		executeRequest(new PlanLoadTask("", 0, ""));
	}

	private QueryResult<ImmediateAccessPlan> lastResult;

	private void onQueryLoaded(QueryResult<ImmediateAccessPlan> result) {
		ui(new PlanQueryUiHandler(result));
	}

	private void onActionResult(Result result) {
		ui(new PlanLoadFailHandler(result));
	}

	/**
	 * Runs after onCreate and on every return to the screen, so the plan list always restarts at
	 * page 1; the StatisticalHelp start here pairs with the end call in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resetForResume();
		loadPlans();
		StatisticalHelp.onEventStart(this);
	}

	/**
	 * Clearing planParam restarts paging at page 1, and firstPage makes the first result replace
	 * the rows rather than append to them.
	 */
	private void resetForResume() {
		planParam = null;
		adapter.clear();
		addFootView();
		firstPage = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(TAG);
	}

	/**
	 * Adds footerView only when the list reports exactly one footer; with none, or with two or
	 * more, it does nothing.
	 */
	public void addFootView() {
		if (listView != null && footerView != null && listView.getFooterViewsCount() == 1) {
			listView.addFooterView(footerView);
		}
	}

	/**
	 * Result code 2 from any child is passed up with setResult(2), and this screen finishes; other
	 * codes are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2) {
			setResult(2);
			finish();// 结束此页面
		}
	}

	class PlanQueryUiHandler implements Runnable {
		private QueryResult<ImmediateAccessPlan> result;

		public PlanQueryUiHandler(QueryResult<ImmediateAccessPlan> result) {
			this.result = result;
		}

		@Override
		public void run() {
			// Nothing happens when mContext or result is null.
			if (mContext != null && result != null) {
				loading = false;
				// The footer is removed after every successful load and comes back only through
				// resetForResume or resetToFirstPage.
				removeFooter();
				lastResult = result;
				showHBList();
			}
		}

		private void showHBList() {
			// A non-empty page replaces the rows on the first page and appends on later pages. An
			// empty page shows the empty view only on page 1, so an empty later page keeps the
			// existing rows.
			if (result.repsData != null && result.repsData.size() > 0) {
				showList();
				pagePlanParam = null;
				if (firstPage) {
					adapter.clear();
					firstPage = false;
				}
				adapter.addAll(result.repsData);
				pullListView.onRefreshComplete();
			} else {
				if (planParam == null || "1".equals(planParam.pageNo)) {
					showEmpty();
				}
			}
		}

	}

	class PlanLoadFailHandler implements Runnable {
		private Result result;

		public PlanLoadFailHandler(Result result) {
			this.result = result;
		}

		@Override
		public void run() {
			loading = false;
			// A failure on page 1 shows the empty view. On a later page the rows stay and the
			// footer shows its retry text, whose click calls loadPlans again.
			if (planParam == null || "1".equals(planParam.pageNo)) {
				showEmpty();
			} else {
				loadMode = LOAD_MORE;
				showFooterRetry();
			}
		}
	}
}
