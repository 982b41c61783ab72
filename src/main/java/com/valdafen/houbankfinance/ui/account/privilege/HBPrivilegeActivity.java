/*
 * Shows the user's privilege records in a pull-to-refresh list, with a header that holds a detail
 * text and a purchase button. Every onResume calls resetData, which drops the list request and
 * starts two independent loads. fetchData gets the records through the base class's fetchPrtData
 * and fetchTask; fetchBalanceData disables the purchase button and runs a balance task.
 * checkIdCardThenPurchase opens HBPurchasePrivilegeActivity with the stored balance when the saved
 * ID-card flag is "Y", and otherwise shows a progress dialog and requests the auth state. The
 * static methods expose private state and steps to other classes, and results are applied by
 * runnables passed to ui.
 */
package com.valdafen.houbankfinance.ui.account.privilege;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet;
import com.valdafen.houbankfinance.base.BasePrtActivity;
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.Privilege;
import com.valdafen.houbankfinance.entity.PrivilegeBalance;
import com.valdafen.houbankfinance.hb_interface.IOnLoadListener;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

import unnamed.PrivilegeClickListener;
import unnamed.PrivilegeBalanceTask;
import unnamed.PrivilegeBalanceFailureHandler;
import unnamed.PrivilegeBalanceUpdater;
import unnamed.PrivilegeAuthStateTask;
import unnamed.PrivilegeAuthDialogShower;
import unnamed.PrivilegeAuthStateHandler;
import unnamed.PrivilegeListAdapter;
import unnamed.PrivilegeListUpdater;
import unnamed.PrivilegeListFailureHandler;
import unnamed.PrivilegeLoadMoreListener;
import unnamed.PrivilegeActionClickListener;

public class HBPrivilegeActivity extends BasePrtActivity<Privilege> {

	/**
	 * Pattern for timestamps with year-month-day and time; HH means hours from 0 to 23.
	 */
	public static final String SOURCE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Two-digit month pattern followed by the literal 月 character.
	 */
	public static final String TARGET_FORMAT_TWO = "MM月";

	
	/**
	 * Nulled by each resetData so fetchData rebuilds it with the current user id.
	 */
	private PrivilegeSet.PrivilegeListParam privilegeParam;
	private TextView purchaseButton;
	// 剩余可购买特权
	private int balance;

	private TextView detailView;
	private QuickAdapter<Privilege> adapter;

	private int targetStep;
	/**
	 * Built in registerDialogs; other classes reach it through getConfirmDialog.
	 */
	private HBBaseDialog confirmDialog;
	/**
	 * Created in registerDialogs and null before that, which showAuthDialog and hideAuthDialog
	 * guard against.
	 */
	public HBProgressDialog mFetchAuthProgressDialog;

	@Override
	public View getPtrContentView() {
		// The layout must be set before getView can find R.id.sv, the view handed to the base
		// class as the pull-to-refresh content.
		setContentView(R.layout.activity_hb_privilege);
		return getView(R.id.sv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.hb_privilege_title);
		// initViews has to finish here because onResume follows onCreate and calls
		// fetchBalanceData, which uses purchaseButton.
		initViews();
		setLoadListeners();
	}

	  /**
	* @Title: registerDialogs
	* @Description: 加载对话框
	* @param
	* @return void
	* @throws
	*/
	@Override
	protected void registerDialogs() {
		// The progress dialog is registered with the base class; the confirmation dialog below is
		// configured but not registered.
		mFetchAuthProgressDialog = new HBProgressDialog(this,
				0, R.string.hb_loading_each);
		registerDialog(mFetchAuthProgressDialog);

		confirmDialog = new HBBaseDialog(this);
		confirmDialog.hasTitle(true);
		confirmDialog.setDialogTitle(getString(R.string.personal_data_prompt));
		confirmDialog.setButtonText(getString(R.string.confirm),
				getString(R.string.cancel));
		confirmDialog.setContent(getString(R.string.personal_data_prompt_info));
		confirmDialog.setCanceledOnTouchOutside(true);
		confirmDialog.setClickListener(dialogClickListener);
		// Set only here and read only through getTargetStep.
		targetStep = 7;
	}

	private View.OnClickListener dialogClickListener = new PrivilegeClickListener(
			this);

	public void showAuthDialog() {
		if (mFetchAuthProgressDialog != null) {
			mFetchAuthProgressDialog.show();
		}

	}

	public void hideAuthDialog() {
		if (mFetchAuthProgressDialog != null) {
			mFetchAuthProgressDialog.dismiss();
		}
	}

	/**
	 * @description 查询身份认证状态
	 */
	private void requestAuthState() {
		// The dialog is shown before the request starts; this class never calls hideAuthDialog
		// itself, so hiding it is left to other code through that public method.
		showAuthDialog();
		executeRequest(new PrivilegeAuthStateTask(this, "", 0, ""));
	}

	
	private void showConfirmDialog() {
		ui(new PrivilegeAuthDialogShower(this));
	}

	private void showIdAuthState(IDAuthStateEntity entity) {
		ui(new PrivilegeAuthStateHandler(this, entity));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads records and balance every time the activity comes to the front, including on
		// return from the purchase screen.
		resetData();
	}

	@Override
	public void resetData() {
		super.resetData();
		// Clearing the parameters first makes fetchData rebuild them; the record load and the
		// balance load then start one after the other without waiting for each other.
		privilegeParam = null;
		fetchData();
		fetchBalanceData();
	}

	/**
	 * 刷新数据
	 */
	@Override
	public void fetchTask() {
		// Reads privilegeParam as set by fetchData; a WalletException's Result goes to
		// fetchFailed, and other exceptions propagate.
		try {
			QueryResult<Privilege> queryResult = Wallet.getInstance(mContext)
					.getPrivilegeList(privilegeParam);
			fetchSuccess(queryResult);
		} catch (final WalletException e) {
			fetchFailed(e.getResult());
		}
	}

	/**
	 * 数据无记录显示样式
	 */
	@Override
	public void setDataNullView(View root) {
		((ImageView) root.findViewById(R.id.data_null_iv))
				.setImageResource(R.drawable.no_data);
		((TextView) root.findViewById(R.id.bt_tv))
				.setText(R.string.no_privilgege);
		// buy_tv is hidden and set_bt_ib is turned into a purchase-rule button sharing
		// actionClickListener with the header views.
		root.findViewById(R.id.buy_tv).setVisibility(View.GONE);
		root.findViewById(R.id.set_bt_ib).setVisibility(View.VISIBLE);
		((TextView) root.findViewById(R.id.set_bt_ib))
				.setText(R.string.purchase_rule);
		root.findViewById(R.id.set_bt_ib).setOnClickListener(actionClickListener);
	}

	/**
	 * 点击事件
	 */
	private View.OnClickListener actionClickListener = new PrivilegeActionClickListener(
			this);

	private void initViews() {
		adapter = new PrivilegeListAdapter(this, mContext, R.layout.privilege_item);
		setAdapter(adapter);
		purchaseButton = (TextView) getView(R.id.tv_use);
		// The purchase button, tv_introduce and the empty-state button all share one listener
		// instance.
		purchaseButton.setOnClickListener(actionClickListener);
		detailView = (TextView) getView(R.id.privilege_header_detail);
		getView(R.id.tv_introduce).setOnClickListener(actionClickListener);
	}

	
	/**
	 * 设置加载监听
	 */
	private void setLoadListeners() {
		setOnLoadListener(loadListener);
		// actionClickListener also serves as the click-to-load listener.
		setOnClickLoadListener(actionClickListener);
	}

	/**
	 * 下拉刷新数据
	 */
	private IOnLoadListener loadListener = new PrivilegeLoadMoreListener(this);

	/**
	 * @Description 获取特权记录
	 * @param
	 * @return void
	 * @throws
	 */
	public void fetchData() {
		if (null == privilegeParam) {
			// The second and third arguments are the fixed "1" and "1000"; the user id is read
			// when the object is built.
			privilegeParam = new PrivilegeSet.PrivilegeListParam(
					 SharedPreferencesUtil.getUserId(mContext), "1", "1000");
		}
		super.fetchPrtData("HBPrivilegeActivity");
	}

	/**
	 * @Description 获取成功
	 * @param
	 * @return void
	 * @throws
	 */
	public void fetchSuccess(QueryResult<Privilege> queryResult) {
		ui(new PrivilegeListUpdater(this, queryResult));
	}

	public void fetchFailed(Result error) {
		ui(new PrivilegeListFailureHandler(this, error));
	}

	private void checkIdCardThenPurchase() {
		// Exact match with "Y": null or any other stored value, such as "N" or "y", takes the
		// auth-state request path instead of opening the purchase screen.
		if (TextUtils.equals("Y", SharedPreferencesUtil.getIdCardValidate(mContext))) {
			openPurchase();
		} else {
			requestAuthState();
		}
	}
	
	private void openPurchase() {
		Bundle bundle = new Bundle();
		// HBPurchasePrivilegeActivity reads this key with getIntExtra defaulting to 0, so if
		// setBalance has not run yet it receives 0 and disables its buttons.
		bundle.putInt(HBPurchasePrivilegeActivity.EXTR_PRIVILEGE_BALANCE,
				balance);
		intent(HBPurchasePrivilegeActivity.class, bundle);
	}

	public void fetchBalanceData() {
		// Disabled before each balance request; this class never re-enables it, and other classes
		// reach it through getPurchaseButton.
		purchaseButton.setEnabled(false);
		executeRequest(new PrivilegeBalanceTask(this, "", 0, ""));
	}


	private void showFailure(Result error) {
		ui(new PrivilegeBalanceFailureHandler(this, error));
	}

	private void showBalance(PrivilegeBalance queryResult) {
		ui(new PrivilegeBalanceUpdater(this, queryResult));
	}
	
	
	/**  Enclosing Class setter Method  
	 * @param activity
	 * @param balance
	 */
	public static int setBalance(HBPrivilegeActivity activity, int balance) {
		// Returns the value it stored so callers can use the assignment inside an expression.
		activity.balance = balance;
		return balance;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static HBBaseDialog getConfirmDialog(HBPrivilegeActivity activity) {
		return activity.confirmDialog;
	}

	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param error
	 */
	public static void showFailure(HBPrivilegeActivity activity, Result error) {
		activity.showFailure(error);
	}
	
	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param entity
	 */
	public static void showIdAuthState(HBPrivilegeActivity activity, IDAuthStateEntity entity) {
		activity.showIdAuthState(entity);
	}
	
	/**  Enclosing Class accessor Method  
	 * @param activity
	 * @param queryResult
	 */
	public static void showBalance(HBPrivilegeActivity activity, PrivilegeBalance queryResult) {
		activity.showBalance(queryResult);
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static int getTargetStep(HBPrivilegeActivity activity) {
		// Always returns 7, the value set in registerDialogs, once that has run; before that it is
		// 0.
		return activity.targetStep;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static int getBalance(HBPrivilegeActivity activity) {
		return activity.balance;
	}
	
	/**  Enclosing Class accessor Method  
	 * @param activity
	 */
	public static void showConfirmDialog(HBPrivilegeActivity activity) {
		activity.showConfirmDialog();
	}
	
	/**  Enclosing Class accessor Method  
	 * @param activity
	 */
	public static void openPurchase(HBPrivilegeActivity activity) {
		activity.openPurchase();
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static QuickAdapter<Privilege> getAdapter(HBPrivilegeActivity activity) {
		return activity.adapter;
	}

	
	/**   Enclosing Class accessor Method  
	 * @param activity
	 */
	public static void checkIdCardThenPurchase(HBPrivilegeActivity activity) {
		activity.checkIdCardThenPurchase();
	}
	
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static TextView getDetailView(HBPrivilegeActivity activity) {
		return activity.detailView;
	}
	
	/**  Enclosing Class getter Method  
	 * @param activity
	 * @return
	 */
	public static TextView getPurchaseButton(HBPrivilegeActivity activity) {
		return activity.purchaseButton;
	}
	
	

}
