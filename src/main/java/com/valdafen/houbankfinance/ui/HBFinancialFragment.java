/*
 * Finance home tab hosted by MainActivity: a pull-to-refresh scroll view holds an auto-switching
 * banner and a column of plan category cards. refreshAll cancels pending tasks with ids "0" and
 * "1", then starts LoadBannerTask and LoadPlanCategoryTask under those ids. onDataLoaded and
 * onLoadFailed pass each result and id to runnables posted through MainActivity.ui, and rendering
 * happens in showBanners, showCategories or showFailure. Cards are sized from screen height
 * through textSizes, which computeTextSizes must fill before any card is built. The static ...Of
 * methods expose private members to helper classes that receive this fragment.
 */
package com.valdafen.houbankfinance.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.plans.QueryResultPlanCategoryList;
import com.valdafen.houbankfinance.base.BaseFragment;
import com.valdafen.houbankfinance.entity.Banner;
import com.valdafen.houbankfinance.entity.PlansCategory;
import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;
import com.valdafen.houbankfinance.ui.finance.HBRegularListActivity;
import com.valdafen.houbankfinance.ui.immediate_access.HBImmediateAccessActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.ConfigUntil;
import com.valdafen.houbankfinance.views.HBBannerView;
import com.valdafen.houbankfinance.views.HBZoomParentView;
import com.valdafen.houbankfinance.views.HBZoomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FinancialLayoutListener;
import unnamed.FinancialRefreshListener;
import unnamed.LoadBannerTask;
import unnamed.LoadPlanCategoryTask;
import unnamed.DispatchResultRunnable;
import unnamed.PlanCategoryResultRunnable;
import unnamed.DelayedCategoryClickListener;
import unnamed.BannerUrlListener;
import unnamed.StartRefreshRunnable;

public class HBFinancialFragment extends BaseFragment {

	private View rootView;
	private PullToRefreshScrollView scrollView;
	private HBZoomParentView zoomParent;
	private HBBannerView bannerView;
	private List<PlansCategory> categories;
	/**
	 * Handler() binds to the looper of the thread that creates the fragment; refreshView posts the
	 * delayed refresh start on it.
	 */
	public Handler handler = new Handler();
	// 即期
	public static final String FINANCE_IMMEDIATE = "11";
	public static final String FINANCE_REGULAR = "5";

	/**
	 * Compared with PlansCategory.getFinance_type() in openCategory: "1" and "2" have their own
	 * screens, while "3" and any other value go to the detail screen.
	 */
	public static final String FINANCE_TYPE_IMMEDIATE = "1";
	public static final String FINANCE_TYPE_REGULAR = "2";
	public static final String FINANCE_TYPE_NOVICE = "3";

	/**
	 * Pixel values keyed by name, filled by computeTextSizes and read by applyTextSizes. The map
	 * is null until computeTextSizes runs, so a card built earlier throws on the lookup.
	 */
	private Map<String, Integer> textSizes;
	/**
	 * Blocks repeat launches from openCategory: it is cleared after each launch and set again in
	 * onResume.
	 */
	private boolean clickable = true;

	/**
	 * Only the first three entries are ever used, because setItemBackground indexes with index %
	 * 3.
	 */
	private static final int[] backgroundIcons = new int[] { R.drawable.finance_item_third_background,
			R.drawable.finance_item_first_background, R.drawable.finance_item_second_background,
			R.drawable.finance_item_forth_background, R.drawable.finance_item_fifth_background };

	private static final int[] colorIds = new int[] { R.color.finance_color_third, R.color.finance_color_first,
			R.color.finance_color_second, R.color.finance_color_forth, R.color.finance_color_fifth };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.hb_finance_main_layout, null);
		// The inflated root is itself the PullToRefreshScrollView, so one view serves as both the
		// fragment root and the refresh container.
		scrollView = (PullToRefreshScrollView) rootView;
		zoomParent = (HBZoomParentView) rootView.findViewById(R.id.hb_finance_layout);
		bannerView = (HBBannerView) rootView.findViewById(R.id.hb_finance_banner_view);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		categories = new ArrayList<PlansCategory>();
		bannerView.setIsAutoSwitch(true);
		// FinancialLayoutListener gets this fragment and is called on global layout passes, once
		// view sizes are known.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new FinancialLayoutListener(this));
		bannerView.setOnItemUrlListener(bannerUrlListener);
	}

	private void setFeatureTexts(View view, String features) {
		TextView tvFeature1 = (TextView) view.findViewById(R.id.hb_finance_feature_1);
		TextView tvFeature2 = (TextView) view.findViewById(R.id.hb_finance_feature_2);
		TextView tvFeature3 = (TextView) view.findViewById(R.id.hb_finance_feature_3);
		tvFeature1.setVisibility(View.GONE);
		tvFeature2.setVisibility(View.GONE);
		tvFeature3.setVisibility(View.GONE);
		// All three labels are hidden first, so a null or empty string leaves no features. A comma
		// list fills slots 1 to 3 in order and ignores extra parts: "A,B" shows A and B with slot
		// 3 hidden, and because split drops trailing empties, "A," shows only A. A value with no
		// comma goes into slot 3.
		if (!TextUtils.isEmpty(features)) {
			if (features.contains(",")) {
				String[] array = features.split(",");
				for (int i = array.length - 1; i >= 0; i--) {
					switch (i) {
					case 0:
						tvFeature1.setText(array[i]);
						tvFeature1.setVisibility(View.VISIBLE);
						break;
					case 1:
						tvFeature2.setText(array[i]);
						tvFeature2.setVisibility(View.VISIBLE);
						break;
					case 2:
						tvFeature3.setText(array[i]);
						tvFeature3.setVisibility(View.VISIBLE);
						break;
					default:
						break;
					}
				}
			} else {
				tvFeature3.setText(features);
				tvFeature3.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initBannerHeight() {
		bannerView.setInitHeight();
	}

	private void computeTextSizes() {
		textSizes = new HashMap<String, Integer>();
		DisplayMetrics metrics = ConfigUntil.getDeviceDisplayMetrics(getActivity());
		int height = metrics.heightPixels;
		// Each size scales linearly against a 2208-pixel reference height with integer truncation.
		// For example, a 1920-pixel screen gives 65*1920/2208 = 56 px for the title.
		int textSizeOne = 65 * height / 2208;
		int textSizeTwo = 42 * height / 2208;
		int textSizeThree = 94 * height / 2208;
		int textSizeFour = 56 * height / 2208;
		int paddingTop = 66 * height / 2208;
		// The key is spelled TEXT_SIZE_TOW here and in applyTextSizes. Both must match, or get
		// returns null and intValue throws.
		textSizes.put("TEXT_SIZE_ONE", Integer.valueOf(textSizeOne));
		textSizes.put("TEXT_SIZE_TOW", Integer.valueOf(textSizeTwo));
		textSizes.put("TEXT_SIZE_THREE", Integer.valueOf(textSizeThree));
		textSizes.put("TEXT_SIZE_FOUR", Integer.valueOf(textSizeFour));
		textSizes.put("TEXT_SIZE_FOUR", Integer.valueOf(textSizeFour));
		textSizes.put("PADDING_TOP", Integer.valueOf(paddingTop));
	}

	private void setupRefresh() {
		// Only a pull down from the top triggers a refresh, handled by a FinancialRefreshListener
		// built with this fragment.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.getLoadingLayoutProxy().setRefreshingLabel(mContext.getString(R.string.pull_to_refresh_from_start));
		scrollView.setOnRefreshListener(new FinancialRefreshListener(this));
	}

	private void refreshAll() {
		// Cancelling first keeps an older banner or category request from finishing alongside the
		// new one. The ids "0" and "1" match those given to the two tasks.
		cancelRequests();
		requestBanners();
		requestCategories();
	}

	private void cancelRequests() {
		BackgroundExecutor.cancelAll("0", true);
		BackgroundExecutor.cancelAll("1", true);
	}

	private void requestBanners() {
		// Requests go through MainActivity.executeRequest, so under any other host nothing is
		// loaded.
		if (getActivity() instanceof MainActivity)
			((MainActivity) getActivity()).executeRequest(new LoadBannerTask(this, "0", 0, ""));
	}

	private void requestCategories() {
		if (getActivity() instanceof MainActivity)
			((MainActivity) getActivity()).executeRequest(new LoadPlanCategoryTask(this, "1", 0, ""));
	}

	private void onLoadFailed(Result result, String id) {
		// Passes the task id together with the result to DispatchResultRunnable, which runs
		// through MainActivity.ui.
		if (getActivity() instanceof MainActivity)
			((MainActivity) getActivity()).ui(new DispatchResultRunnable(this, id, result));
	}

	@SuppressWarnings("rawtypes")
	private void onDataLoaded(final Result result, String id) {
		if (getActivity() instanceof MainActivity)
			((MainActivity) getActivity()).ui(new PlanCategoryResultRunnable(this, id, result));
	}

	private void showBanners(QueryResult<Banner> result) {
		// The refresh indicator is stopped on every banner result, and a null result or an empty
		// list reaches the banner as null.
		scrollView.onRefreshComplete();
		if (result != null && result.getData().size() > 0) {
			bannerView.refreshBannerView(result);
		} else {
			bannerView.refreshBannerView(null);
		}
	}

	private void onNoBannerData() {
		// An empty banner response clears the banner only when nothing is shown yet, so banners
		// from an earlier load stay visible.
		if (bannerView.isNull()) {
			bannerView.refreshBannerView(null);
		}
		scrollView.onRefreshComplete();
	}

	private void showCategories(QueryResultPlanCategoryList resultPlanCategoryList) {
		// A null or empty category list keeps the current cards instead of clearing the screen.
		if (resultPlanCategoryList != null && resultPlanCategoryList.getPlanCategoryList().size() > 0) {
			clearCategories();
			addCategoryViews(resultPlanCategoryList.getPlanCategoryList());
		}
	}

	private void showFailure(Result result) {
		fail(result.getMsg(mContext));
	}

	private void clearCategories() {
		zoomParent.removeAllViews();
		if (categories != null)
			categories.clear();
	}

	private void setItemBackground(View itemView, int index) {
		// Cycles through three backgrounds; for example, the fifth card (index 4) gets
		// backgroundIcons[1].
		int index2 = index % 3;
		itemView.setBackgroundResource(backgroundIcons[index2]);
	}

	private void addCategoryViews(List<PlansCategory> data) {
		int dataSize = data.size();
		for (int i = 0; i < dataSize; i++) {
			final PlansCategory category = data.get(i);
			int index = i;
			View itemView = LayoutInflater.from(mContext).inflate(R.layout.hb_finance_list_item, null);
			HBZoomView itemChild = (HBZoomView) itemView.findViewById(R.id.hb_finance_child);
			View redSquare = itemView.findViewById(R.id.hb_finance_rate_parent);
			TextView financeName = (TextView) itemView.findViewById(R.id.hb_finance_item_title);
			setFeatureTexts(itemView, category.getFeatures());
			setRateTexts(redSquare, category.getAnnualRateReturn());
			financeName.setText(category.getFinanceName());
			setItemBackground(itemChild, index);
			// The listener is built with this card's category and position i, the values
			// openCategory takes as the category and the colorIndex extra.
			itemChild.setOnClickListener(new DelayedCategoryClickListener(this, category, i));
			// Size and text scaling come after the content is set, and applyTextSizes needs
			// textSizes already computed.
			setItemHeight(itemView);
			applyTextSizes(itemView);
			zoomParent.addView(itemView);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lets a card open again once the user returns from the screen the previous card opened.
		clickable = true;
		bannerView.onResume();
	}

	private void openCategory(PlansCategory category, int index) {
		if (clickable) {
			// Assumes the host is MainActivity; any other host throws ClassCastException on this
			// cast.
			MainActivity activity = (MainActivity) getActivity();
			Bundle b = new Bundle();
			b.putSerializable("categoryId", category.getCategoryId());
			b.putSerializable("financeName", category.getFinanceName());
			b.putSerializable("financeType", category.getFinance_type());
			b.putInt("colorIndex", index);
			if (FINANCE_TYPE_IMMEDIATE.equals(category.getFinance_type())) {
				// Immediate-access plans need a logged-in user, otherwise login starts instead.
				// clickable is still cleared below, so cards stay blocked until the next onResume.
				if (activity.isLoggedIn())
					activity.intent(HBImmediateAccessActivity.class, b);
				else
					activity.login();
			} else if (FINANCE_TYPE_REGULAR.equals(category.getFinance_type())) {
				// Regular and all other types open with request code 5, so their result returns to
				// MainActivity.
				activity.intentForResult(HBRegularListActivity.class, 5, b);
			} else {
				activity.intentForResult(HBFinanceDetailActivity.class, 5, b);
			}
			clickable = false;
		}
	}

	/**
	 * Splits the rate into an integer part and a fraction after the point, using ".0" when there
	 * is no point. "8.5~12" shows 8/.5 and 12/.0 with the range marker; ">10.2" uses the part
	 * after '>' and shows 10/.2 with the second marker; "7.25" shows 7/.25. An empty rate changes
	 * nothing. A malformed one such as "8~" or "8." throws on the missing array element and hides
	 * the whole rate block.
	 */
	private void setRateTexts(View redSquare, String annualRate) {
		if (!TextUtils.isEmpty(annualRate)) {
			TextView tvFirstRate = (TextView) redSquare.findViewById(R.id.hb_finance_rate_1);
			TextView tvSecondRate = (TextView) redSquare.findViewById(R.id.hb_finance_rate_2);
			TextView tvFirstPercent = (TextView) redSquare.findViewById(R.id.hb_finance_percent_1);
			TextView tvSecondPercent = (TextView) redSquare.findViewById(R.id.hb_finance_percent_2);
			View ivRateOne = redSquare.findViewById(R.id.hb_finance_rate_one);
			View ivRateTwo = redSquare.findViewById(R.id.hb_finance_rate_two);
			// The second marker starts hidden and only the '>' branch shows it.
			ivRateTwo.setVisibility(View.GONE);
			if (annualRate.contains("~")) {
				try {
					String[] array = annualRate.split("~");
					if (array[0].contains(".")) {
						String[] numbers = array[0].split("\\.");
						tvFirstRate.setText(numbers[0]);
						tvFirstPercent.setText("." + numbers[1]);
					} else {
						tvFirstRate.setText(array[0]);
						tvFirstPercent.setText(".0");
					}
					if (array[1].contains(".")) {
						String[] numbers2 = array[1].split("\\.");
						tvSecondRate.setText(numbers2[0]);
						tvSecondPercent.setText("." + numbers2[1]);
					} else {
						tvSecondRate.setText(array[1]);
						tvSecondPercent.setText(".0");
					}
					ivRateOne.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					redSquare.setVisibility(View.GONE);
				}
			} else if (annualRate.contains(">")) {
				String[] array = annualRate.split(">");
				try {
					if (array[1].contains(".")) {
						String[] numbers = array[1].split("\\.");
						tvFirstRate.setText(numbers[0]);
						tvFirstPercent.setText("." + numbers[1]);
					} else {
						tvFirstRate.setText(array[1]);
						tvFirstPercent.setText(".0");
					}
					ivRateOne.setVisibility(View.GONE);
					ivRateTwo.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					redSquare.setVisibility(View.GONE);
				}
			} else {
				try {
					if (annualRate.contains(".")) {
						String[] numbers = annualRate.split("\\.");
						int size = numbers.length;
						tvFirstRate.setText(numbers[0]);
						tvFirstPercent.setText("." + numbers[1]);
					} else {
						tvFirstRate.setText(annualRate);
						tvFirstPercent.setText(".0");
					}
				} catch (Exception e) {
					redSquare.setVisibility(View.GONE);
				}
				// Runs even when parsing failed, so a single rate never shows the range marker.
				ivRateOne.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void refreshView() {
		Runnable posting = new StartRefreshRunnable(this);
		// StartRefreshRunnable runs 500 ms later on the handler's looper, not during this call.
		handler.postDelayed(posting, 500);
	}

	private void setItemHeight(View v) {
		DisplayMetrics metrics = ConfigUntil.getDeviceDisplayMetrics(getActivity());
		int height = metrics.heightPixels;
		// Card height is 440/2208 of the screen height; for example, 1920 px gives 382 px after
		// truncation.
		height = 440 * height / 2208;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		layoutParams.height = height;
		v.setLayoutParams(layoutParams);
	}

	private void applyTextSizes(View v) {
		TextView tvItemTitle = (TextView) v.findViewById(R.id.hb_finance_item_title);
		TextView tvFeatureOne = (TextView) v.findViewById(R.id.hb_finance_feature_1);
		TextView tvFeatureTwo = (TextView) v.findViewById(R.id.hb_finance_feature_2);
		TextView tvFeatureThree = (TextView) v.findViewById(R.id.hb_finance_feature_3);
		TextView tvFirstRate = (TextView) v.findViewById(R.id.hb_finance_rate_1);
		TextView tvFirstPercent = (TextView) v.findViewById(R.id.hb_finance_percent_1);
		TextView tvFirstSign = (TextView) v.findViewById(R.id.hb_finance_sign_1);
		TextView tvSecondSign = (TextView) v.findViewById(R.id.hb_finance_sign_2);
		TextView tvSecondRate = (TextView) v.findViewById(R.id.hb_finance_rate_2);
		TextView tvSecondPercent = (TextView) v.findViewById(R.id.hb_finance_percent_2);
		TextView tvSecondPercentUnit = (TextView) v.findViewById(R.id.hb_finance_unit_2);
		View rateOverall = v.findViewById(R.id.hb_finance_rate_parent_zone);
		// COMPLEX_UNIT_PX is used because textSizes already holds pixel values scaled to the
		// screen.
		tvItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_ONE").intValue());
		tvFeatureOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_TOW").intValue());
		tvFeatureTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_TOW").intValue());
		tvFeatureThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_TOW").intValue());
		tvFirstRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_THREE").intValue());
		tvFirstPercent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_FOUR").intValue());
		tvFirstSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_FOUR").intValue());
		tvSecondRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_THREE").intValue());
		tvSecondPercent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_FOUR").intValue());
		tvSecondPercentUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get("TEXT_SIZE_FOUR").intValue());
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvItemTitle.getLayoutParams();
		layoutParams.topMargin = textSizes.get("PADDING_TOP").intValue();
		tvItemTitle.setLayoutParams(layoutParams);
		// The rate block's params are replaced wholesale: it sits below the features row with
		// equal side margins and a bottom margin equal to PADDING_TOP.
		RelativeLayout.LayoutParams rateParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		rateParams.topMargin = 0;
		rateParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.common_margin_letf);
		rateParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.common_margin_letf);
		rateParams.bottomMargin = textSizes.get("PADDING_TOP").intValue();
		rateParams.addRule(RelativeLayout.BELOW, R.id.hb_finance_feature_features);
		rateOverall.setLayoutParams(rateParams);
	}

	/**
	 * Built with this fragment and attached to the banner in onActivityCreated.
	 */
	private HBBannerView.OnItemUrlListener bannerUrlListener = new BannerUrlListener(this);

	/**
	 * These static accessors and forwarders let helper classes that hold this fragment use its
	 * private views and methods.
	 */
	public static View getRootView(HBFinancialFragment fragment) {
		return fragment.rootView;
	}

	public static PullToRefreshScrollView getScrollView(HBFinancialFragment fragment) {
		return fragment.scrollView;
	}

	public static HBBannerView getBannerView(HBFinancialFragment fragment) {
		return fragment.bannerView;
	}

	public static void setupRefreshOf(HBFinancialFragment fragment) {
		fragment.setupRefresh();
	}

	public static void initBannerHeightOf(HBFinancialFragment fragment) {
		fragment.initBannerHeight();
	}

	public static void computeTextSizesOf(HBFinancialFragment fragment) {
		fragment.computeTextSizes();
	}

	public static void refreshAllOf(HBFinancialFragment fragment) {
		fragment.refreshAll();
	}

	public static void onLoadFailedOf(HBFinancialFragment fragment, Result result, String id) {
		fragment.onLoadFailed(result, id);
	}

	public static void onDataLoadedOf(HBFinancialFragment fragment, Result result, String id) {
		fragment.onDataLoaded(result, id);
	}

	public static void showFailureOf(HBFinancialFragment fragment, Result result) {
		fragment.showFailure(result);
	}

	public static void onNoBannerOf(HBFinancialFragment fragment) {
		fragment.onNoBannerData();
	}

	public static void showBannersOf(HBFinancialFragment fragment, QueryResult<Banner> result) {
		fragment.showBanners(result);
	}

	public static void showCategoriesOf(HBFinancialFragment fragment, QueryResultPlanCategoryList list) {
		fragment.showCategories(list);
	}

	public static void openCategoryOf(HBFinancialFragment fragment, PlansCategory category, int index) {
		fragment.openCategory(category, index);
	}
}
