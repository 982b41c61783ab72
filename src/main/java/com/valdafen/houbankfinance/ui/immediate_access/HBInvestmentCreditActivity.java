/*
 * Shows the signed-in user's credit contracts for one category as a paged list of ten per page,
 * and opens a contract's agreement page from a tappable row. onCreate reads the category id and
 * credit amount from the intent, then builds the list, footer and empty view. Each onResume resets
 * paging, and loadCredits asks for page 1. A CreditGetTask response goes through ui as a
 * CreditListResultHandler or CreditListFailHandler, which fills the adapter or switches to the
 * empty view or the footer retry. Reaching the last row asks for the next page while hasMore holds
 * and the shared loading flag is clear.
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BaseAdapterHelper;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.GsonRequest;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.deposit.DepositSet;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.entity.ImmediateAccessCreditItem;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.utils.StringUtil;

public class HBInvestmentCreditActivity extends BaseActivity {
	/**
	 * Key under which the activity registers itself with WalletApplication in onCreate and removes
	 * itself in onDestroy.
	 */
	public static final String TAG = "HBInvestmentCreditActivity";
	/**
	 * Intent extra that holds the credit amount as a String; readExtras parses it with
	 * Double.parseDouble, so it must be numeric.
	 */
	public static final String EXTRA_CREDIT = "EXTRA_CREDIT";

	/**
	 * Only picks the empty view's first label: zero selects one text, any other value selects the
	 * other.
	 */
	private Double credit;
	private String categoryId;

	/**
	 * With PULL_START_REFRESH a load runs without the footer spinner; with LOAD_MORE the footer
	 * spinner shows while the request runs.
	 */
	public static final int PULL_START_REFRESH = 0x0000;
	public static final int LOAD_MORE = 0x0001;

	private int loadMode = PULL_START_REFRESH;

	@Override
	public void contentView() {
		setContentView(R.layout.activity_investment_less_month_credit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		setTitle(R.string.title_activity_house_funds);
		WalletApplication.getApplication(this).addActivity(TAG, this);
		readExtras();
		initListView();
		// Must follow readExtras, because the empty view's first label depends on credit.
		initEmptyView();
		// bindListeners needs footerView and pullListView, so it must run after initListView.
		bindListeners();
	}

	/**
	 * Both extras must be present: a missing bundle or credit string throws NullPointerException,
	 * and a non-numeric credit string throws NumberFormatException from parseDouble.
	 */
	private void readExtras() {
		categoryId = this.getIntent().getExtras().getString("categoryId");
		credit = Double.parseDouble(this.getIntent().getExtras().getString(EXTRA_CREDIT));
	}

	private PullToRefreshListView pullListView;

	/**
	 * Mode.DISABLED turns off pull gestures. The refresh listener clears and reloads only while
	 * firstPage is true; otherwise it just ends the refresh state.
	 */
	private void initPullListView() {
		pullListView = (PullToRefreshListView) getView(R.id.pullListView);
		pullListView.setMode(Mode.DISABLED);
		ILoadingLayout endLabels = pullListView.getLoadingLayoutProxy();
		endLabels.setRefreshingLabel(mContext.getString(R.string.pull_get_more_label));
		pullListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (firstPage) {
					refreshCreditParam = null;
					adapter.clear();
					loadCredits();
				} else {
					pullListView.onRefreshComplete();
				}
			}
		});
	}

	private void resetToFirstPage() {
		firstPage = true;
		loadMode = PULL_START_REFRESH;
		addFootView();
		footerView.findViewById(R.id.progressbar_loading_view).setVisibility(View.GONE);
	}

	/**
	 * True until the first non-empty page arrives; the result handler then clears the adapter once
	 * before adding, so rows from before a reset are dropped.
	 */
	private boolean firstPage = true;

	private ListView listView;
	private View footerView;
	/**
	 * Set by loadCredits and cleared by either result handler; the scroll and retry listeners do
	 * nothing while it is true, so they never start a second list request while one is pending.
	 */
	private boolean loading;
	private QuickAdapter<ImmediateAccessCreditItem> adapter;

	/**
	 * The footer is added before setAdapter, and CreditListAdapter draws each row from
	 * list_item_credit.
	 */
	private void initListView() {
		initPullListView();
		listView = pullListView.getRefreshableView();
		footerView = LayoutInflater.from(mContext).inflate(R.layout.component_load_more, null);
		initHeaderView();
		listView.addFooterView(footerView);
		adapter = new CreditListAdapter(mContext, R.layout.list_item_credit);
		listView.setAdapter(adapter);
		listView.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.padding_large));
	}

	private View headerView;
	private TextView loadingText, retryText;

	private void initHeaderView() {
		headerView = LayoutInflater.from(mContext).inflate(R.layout.component_refresh, null);
		loadingText = (TextView) headerView.findViewById(R.id.progressdialog_text);
		retryText = (TextView) headerView.findViewById(R.id.textview_header);
	}

	/**
	 * contractParam must be assigned before the task is built, because the CreditContractParamTask
	 * constructor reads the field into params.
	 */
	private void requestContract(String contractNumber) {
		contractParam = new DepositSet.DepositContractParam(contractNumber, SharedPreferencesUtil.getUserId(getApplicationContext()));
		executeRequest(new CreditContractParamTask("", 0, ""));
	}

	/**
	 * Binds ImmediateAccessCreditItem rows; a status-1 row can start the contract request through
	 * requestContract.
	 */
	class CreditListAdapter extends QuickAdapter<ImmediateAccessCreditItem> {
		public CreditListAdapter(Context context, int layoutResId) {
			super(context, layoutResId);
		}

		/**
		 * Fills one row: the remaining amount to two decimals, the end time, and a status label
		 * chosen by contract status 1 to 4, with statuses 2 and 4 dimmed to alpha 0.3. Drawables
		 * and the click listener are cleared first, so a row view shown earlier for another item
		 * does not keep its icons or click handler. A status outside 1 to 4 leaves the label text
		 * and alpha as they were.
		 */
		@Override
		protected void convert(BaseAdapterHelper helper, final ImmediateAccessCreditItem credit) {
			helper.setText(R.id.item_amount, StringUtil.getTwoAfterPoint(credit.getContractRemanAmount()));
			helper.setText(R.id.item_time, credit.getEndTime());
			((TextView) helper.getView(R.id.item_state)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			helper.getView(R.id.item_state).setOnClickListener(null);
			if (1 == credit.getContractStatus()) {
				helper.setText(R.id.item_state, "抵扣中").setAlpha(R.id.item_state, 1f);
				// 初始化drawableLeft 确保其他状态一定销毁
				((TextView) helper.getView(R.id.item_state))
						.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_on_buy_bnt_bg), null, null, null);
				// Only a status-1 item with remaining cash to redeem gets the right arrow and a
				// click that requests its contract; this call replaces the left-only icon set just
				// above.
				if (credit.getRemainCashRedeem()) {
					((TextView) helper.getView(R.id.item_state)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_on_buy_bnt_bg), null, getResources()
									.getDrawable(R.drawable.icon_right), null);
					helper.getView(R.id.item_state).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							requestContract(credit.getContractNumber());
						}
					});
				}
			} else if (2 == credit.getContractStatus()) {
				helper.setText(R.id.item_state, "已还清").setAlpha(R.id.item_state, 0.3f);
			} else if (3 == credit.getContractStatus()) {
				helper.setText(R.id.item_state, "逾期中").setAlpha(R.id.item_state, 1f);
			} else if (4 == credit.getContractStatus()) {
				helper.setText(R.id.item_state, "已结束").setAlpha(R.id.item_state, 0.3f);
			}
		}
	}

	/**
	 * 购买信贷合同的合同号请求参数
	 */
	private DepositSet.DepositContractParam contractParam;

	/**
	 * 购买信贷合同的合同号请求回调
	 */
	private void onResult(Result result) {
		// Every failure, and every success that is not a ContractResult, ends here and is shown as
		// a short toast with the result's message.
		ui(new CreditContractFailHandler(result));
	}

	class CreditContractFailHandler implements Runnable {
		private Result result;

		public CreditContractFailHandler(Result result) {
			this.result = result;
		}

		@Override
		public void run() {
			Toast.makeText(mContext, result.getMsg(mContext), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 购买信贷合同的合同号请求回调
	 *
	 * @param contractResult
	 */
	private void onContractResult(ContractResult contractResult) {
		ui(new CreditContractResultHandler(contractResult));
	}

	/**
	 * 网络请求合同网页的数据
	 */
	class CreditContractParamTask extends GsonRequest<DepositSet.DepositContractParam, ContractResult> {
		/**
		 * Posts to DepositSet.contractURL and expects a ContractResult back.
		 */
		public CreditContractParamTask(String resp_idc, int id, String orderId) {
			super(DepositSet.contractURL, ContractResult.class, resp_idc, id, orderId);
			params = contractParam;
		}

		@Override
		public void onSuccessResult(Result responseObject) {
			// A success body that did not parse as ContractResult is handled like a failure and
			// toasted.
			if (responseObject instanceof ContractResult) {
				HBInvestmentCreditActivity.this.onContractResult((ContractResult) responseObject);
			} else {
				HBInvestmentCreditActivity.this.onResult(responseObject);
			}
		}

		@Override
		public void onFailResult(Result fail) {
			HBInvestmentCreditActivity.this.onResult(fail);
		}
	}

	/**
	 * 购买信贷合同的合同号请求回调
	 */
	class CreditContractResultHandler implements Runnable {
		private ContractResult contractResult;

		public CreditContractResultHandler(ContractResult contractResult) {
			this.contractResult = contractResult;
		}

		@Override
		public void run() {
			// Opens HBContractActivity with the agreement from the response.
			HBContractActivity.startActivity(HBInvestmentCreditActivity.this, contractResult.getAgreement());
		}
	}

	/**
	 * 获取信贷详单的请求参数
	 */
	private DepositSet.DepositGetCreditParam creditParam;
	private DepositSet.DepositGetCreditParam refreshCreditParam;


	/**
	 * Builds page 1 of 10 for the current user and categoryId only when creditParam is null. After
	 * a scroll it therefore keeps the incremented pageNo, and a retry asks for the same page
	 * again. showList hides any empty view left by an earlier failure before the request starts.
	 */
	private void loadCredits() {
		if (creditParam == null) {
			creditParam = new DepositSet.DepositGetCreditParam(SharedPreferencesUtil.getUserId(getApplicationContext()), categoryId,
					"1", "10");
		}
		loading = true;
		if (loadMode == LOAD_MORE)
			showFooterLoading();
		showList();
		executeRequest(new CreditGetTask("", 0, ""));
	}

	/**
	 * Recomputed on each non-empty page; it starts true so that the first scroll to the end can
	 * ask for page 2.
	 */
	private boolean hasMore = true;

	class CreditGetTask extends GsonRequest<DepositSet.DepositGetCreditParam, QueryResult> {
		public CreditGetTask(String resp_idc, int id, String orderId) {
			// The anonymous TypeToken keeps the generic element type, so Gson can build
			// QueryResult<ImmediateAccessCreditItem>.
			super(DepositSet.findCreditURL, new TypeToken<QueryResult<ImmediateAccessCreditItem>>() {}.getType(), resp_idc, id, orderId);
			// Takes creditParam as it is when the task is built; loadCredits makes sure it is not
			// null.
			params = creditParam;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void onSuccessResult(Result responseObject) {
			if (responseObject instanceof QueryResult) {
				onQueryLoaded((QueryResult<ImmediateAccessCreditItem>) responseObject);
			} else {
				HBInvestmentCreditActivity.this.onActionResult(responseObject);
			}
		}

		@Override
		public void onFailResult(Result fail) {
			HBInvestmentCreditActivity.this.onActionResult(fail);
		}
	}

	/**
	 * 获取信贷详单请求回调
	 *
	 * @param queryResult （查询类型回调参数）
	 */
	private void onQueryLoaded(QueryResult<ImmediateAccessCreditItem> queryResult) {
		ui(new CreditListResultHandler(queryResult));
	}

	class CreditListResultHandler implements Runnable {
		private QueryResult<ImmediateAccessCreditItem> queryResult;

		public CreditListResultHandler(QueryResult<ImmediateAccessCreditItem> queryResult) {
			this.queryResult = queryResult;
		}

		@Override
		public void run() {
			// loading is cleared and the footer removed first, so a short final page ends with no
			// footer.
			loading = false;
			removeFooter();
			if (queryResult.repsData != null && queryResult.repsData.size() > 0) {
				showList();
				refreshCreditParam = null;
				if (firstPage) {
					adapter.clear();
					firstPage = false;
				}
				adapter.addAll(queryResult.repsData);
				// A full page means more may follow. With pageSize "10", 10 items set hasMore and
				// re-add the footer with its spinner, while 7 items leave it false and the footer
				// stays removed.
				hasMore = queryResult.repsData.size() >= Integer.parseInt(creditParam.pageSize);
				if (hasMore) {
					addFootView();
					showFooterLoading();
				}
				pullListView.onRefreshComplete();
			} else if (creditParam == null || "1".equals(creditParam.pageNo)) {
				showEmpty();
			}
		}
	}

	/**
	 * 获取信贷详单请求失败回调
	 *
	 * @param result
	 */
	private void onActionResult(Result result) {
		ui(new CreditListFailHandler(result));
	}

	class CreditListFailHandler implements Runnable {
		private Result result;

		public CreditListFailHandler(Result result) {
			this.result = result;
		}

		@Override
		public void run() {
			loading = false;
			// A failure on page 1 hides the list behind the empty view. On a later page the rows
			// stay and the footer switches to its retry text, whose click calls loadCredits again
			// in LOAD_MORE mode.
			if (creditParam == null || "1".equals(creditParam.pageNo)) {
				showEmpty();
			} else {
				loadMode = LOAD_MORE;
				showFooterRetry();
			}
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
			// pageNo is a String in the request parameters, so it is parsed, incremented and
			// written back: "1" becomes "2". creditParam is set by then, because onResume has
			// already called loadCredits.
			if (!loading && hasMore) {
				refreshCreditParam = null;
				loadMode = LOAD_MORE;
				int pageNo = Integer.parseInt(creditParam.pageNo) + 1;
				creditParam.pageNo = pageNo + "";// 请求的页码加一
				loadCredits();// 调用请求方法
			}
		}
	};

	private View.OnClickListener retryListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reuses creditParam unchanged, so after a failed page 3 the retry asks for page 3
			// again.
			if (!loading) {
				loadCredits();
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

	private void initEmptyView() {
		emptyView = getView(R.id.no_info);
		ImageView imageView = (ImageView) emptyView.findViewById(R.id.no_info_img);

		imageView.setImageResource(R.drawable.icon_no_message);
		// credit is unboxed here: 0.0 selects hb_investment_credit_data, and any other amount,
		// negatives included, selects immediate_access_none_credit_one_label.
		if (credit != 0) {
			((TextView) emptyView.findViewById(R.id.no_info_one)).setText(R.string.immediate_access_none_credit_one_label);
		} else {
			((TextView) emptyView.findViewById(R.id.no_info_one)).setText(R.string.hb_investment_credit_data);
		}
		((TextView) emptyView.findViewById(R.id.no_info_two)).setText(R.string.immediate_access_none_credit_two_label);
	}

	/**
	 * Runs after onCreate and on every return to the screen, so the list is rebuilt from page 1
	 * each time; the StatisticalHelp start here pairs with the end call in onPause.
	 */
	protected void onResume() {
		super.onResume();
		resetForResume();
		loadCredits();
		StatisticalHelp.onEventStart(this);
	}

	/**
	 * Clearing creditParam makes the next loadCredits start at page 1, and firstPage makes the
	 * first result replace the rows rather than append to them.
	 */
	private void resetForResume() {
		creditParam = null;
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

}
