/*
 * Collects a real name and an ID card number and enables the OK button only while both fields hold
 * text. On OK, it strips spaces from the name, checks it with ConfigUntil.isChinese, and submits
 * through AuthUserTask. Results come back through the static dispatch methods, each handing a
 * runnable to ui(). The same bridges let callbacks call finishAuth, which returns RESULT_OK, or
 * openTargetPage, which opens the screen chosen by the EXTRA_TO_PAGE int. The EXTRA_FROM_SETTING
 * extra switches the header between a settings layout with a back arrow and a registration layout
 * with a skip button.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.ui.account.privilege.HBPurchasePrivilegeActivity;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;
import com.valdafen.houbankfinance.ui.card.HBCardActivity;
import com.valdafen.houbankfinance.ui.immediate_access.HBPlanListActivity;
import com.valdafen.houbankfinance.ui.immediate_access.HBRollOutActivity;
import com.valdafen.houbankfinance.utils.ConfigUntil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import unnamed.AuthActivityTextWatcher;
import unnamed.AuthUserTask;
import unnamed.AuthFailRunnable;
import unnamed.AuthStateRunnable2;
import unnamed.AuthSuccessRunnable;

/**
 * 
 * 实名认证
 * 
 */
public class AuthActivity extends BaseDialogActivity implements View.OnClickListener {
	/**
	 * Key under which onCreate registers this screen with the application and onDestroy removes
	 * it.
	 */
	public static final String TAG = "AuthActivity";

	public static final int REQUEST_AUTH = 11;

	private HBProgressDialog progressDialog;

	private AQuery query;

	public static final String EXTRA_FROM_SETTING = "com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_FROM_SETTING";
	/**
	 * isFromSetting compares the extra against this value and also uses it as the default, so an
	 * intent without the extra counts as coming from settings.
	 */
	public static final int EXTRA_FROM_SETTING_FLAG = 0;

	/**
	 * Selects where openTargetPage navigates after authentication succeeds. Values are listed below,
	 * and unknown values navigate nowhere.
	 */
	public static final String EXTRA_TO_PAGE = "com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_TO_PAGE";
	public static final int TO_DEFAULT = -1;
	public static final int TO_WITHDRAW = 0;// 提现
	public static final int TO_RECHARGE = 1;// 充值
	public static final int TO_BANK_CARD = 2;// 银行卡列表
	public static final int TO_FIXED = 3;// 定期理财
	public static final int TO_CURRENT = 4;// 随时取
	public static final int TO_CURRENT_ROLL_OUT = 5;// 转出
	public static final int TO_MODIFY_CASHDRAW_PWD = 6;//修改交易密码
	public static final int TO_PRIVILEGE = 7;//收益特权

	/**
	 * Attached to both the name and the ID-card field in contentView.
	 */
	private TextWatcher textWatcher = new AuthActivityTextWatcher(this);

	// 供回调类访问的方法
	public static void refreshNextButton(AuthActivity activity) {
		activity.refreshNextButton();
	}

	public static void dispatchAuthSubmitted(AuthActivity activity, Result result) {
		activity.onAuthSubmitted(result);
	}

	public static void dispatchAuthState(AuthActivity activity, IDAuthStateEntity entity) {
		activity.showAuthState(entity);
	}

	public static AQuery getQuery(AuthActivity activity) {
		return activity.query;
	}

	public static void dispatchResult(AuthActivity activity, Result result) {
		activity.showResult(result);
	}

	public static HBProgressDialog getProgressDialog(AuthActivity activity) {
		return activity.progressDialog;
	}

	/**
	 * Dismisses the progress dialog, sets RESULT_OK and leaves the screen.
	 */
	public static void finishAuth(AuthActivity activity) {
		activity.finishAuth();
	}

	/**
	 * Dispatches to the page chosen by EXTRA_TO_PAGE.
	 */
	public static void openTargetPage(AuthActivity activity) {
		activity.openTargetPage();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// contentView is called here after super.onCreate; it assigns query and wires the
		// listeners the rest of the class depends on.
		contentView();
		setHeadIcon(3);
		WalletApplication.getApplication(this).addActivity(TAG, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(TAG);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.ac_auth_title);
		query = new AQuery(this);
		// 设置标头标题
		query.id(R.id.tv_head_title).text(R.string.common_auth_title);
		query.id(R.id.userName).getEditText().addTextChangedListener(textWatcher);
		query.id(R.id.idCard).getEditText().addTextChangedListener(textWatcher);
		// Each id() call retargets the chain. From settings: btn_ok is disabled, tv_head_right is
		// shown with the title, tv_head_title is hidden, the back arrow is visible and btn_skip is
		// hidden. Otherwise the two title views swap, the back arrow becomes INVISIBLE (still
		// taking space) and btn_skip is shown. Both buttons and the arrow get this listener in
		// either case.
		query.id(R.id.btn_ok)
				.enabled(false).id(R.id.tv_head_right)
				.visibility(isFromSetting() ? View.VISIBLE : View.GONE).text(R.string.common_auth_title).id(R.id.tv_head_title)
				.visibility(isFromSetting() ? View.GONE : View.VISIBLE).id(R.id.iv_head_left)
				.visibility(isFromSetting() ? View.VISIBLE : View.INVISIBLE).clicked(this).id(R.id.btn_skip)
				.clicked(this).id(R.id.btn_ok).clicked(this).id(R.id.btn_skip).visibility(!isFromSetting() ? View.VISIBLE
				: View.GONE);
	}

	private boolean isFromSetting() {
		// Example: with no extra the value read is 0, giving true; an extra of 1 gives false and
		// the registration layout.
		return this.getIntent().getIntExtra(EXTRA_FROM_SETTING, EXTRA_FROM_SETTING_FLAG) == EXTRA_FROM_SETTING_FLAG;
	}

	private void refreshNextButton() {
		// R.id.btn_ok is enabled only while both name and ID-card fields are non-empty.
		if (!TextUtils.isEmpty(query.id(R.id.userName).getText()) && !TextUtils.isEmpty(query.id(R.id.idCard).getText())) {
			query.id(R.id.btn_ok).enabled(true);
		} else {
			query.id(R.id.btn_ok).enabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:// 提交身份信息
			// Only ASCII spaces are stripped, so "张 三" is checked as "张三". A name failing the
			// check shows the error and sends no request.
			if (ConfigUntil.isChinese(query.id(R.id.userName).getText().toString().replace(" ", ""))) {
				submitAuth();
			} else {
				fail( R.string.common_idcard_auth_username_check_failed);
			}
			break;
		case R.id.iv_head_left:
			finish();
			break;
		case R.id.btn_skip:
			// 跳过，不进行实名认证
			sendBroadcast(new Intent("com.valdafen.houbankfinance.REGISTER_SUCCESSED"));
			finish();
			break;
		}
	}

	private void submitAuth() {
		// The dialog shown here is dismissed in finishAuth; other callbacks can reach it through
		// getProgressDialog.
		progressDialog.show();
		executeRequest(new AuthUserTask(AuthActivity.this, "", 0, ""));
	}

	private void showResult(final Result result) {
		ui(new AuthFailRunnable(this, result));
	}

	private void onAuthSubmitted(final Result result) {
		// The submitted Result is not passed on; the runnable receives only the activity.
		ui(new AuthStateRunnable2(this));
	}

	private void showAuthState(final IDAuthStateEntity result) {
		ui(new AuthSuccessRunnable(this, result));
	}

	private void finishAuth() {
		// setResult runs before onBackPressed so the caller receives RESULT_OK when this screen
		// closes.
		progressDialog.dismiss();
		setResult(RESULT_OK);
		this.onBackPressed();
	}

	@Override
	protected void registerDialogs() {
        progressDialog = new HBProgressDialog(this, 1,
                R.string.common_refresh_loading);
        registerDialog(progressDialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		/**
		 * 页面统计,用以记录该Activity的启动与停止
		 */
		StatisticalHelp.onEventStart(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		/**
		 * 页面统计,用以记录该Activity的启动与停止
		 */
		StatisticalHelp.onEventEnd(this);
	}

	private void openTargetPage() {
		// requestCode stays TO_DEFAULT when the intent has no extras bundle or the bundle lacks
		// EXTRA_TO_PAGE.
		int requestCode = TO_DEFAULT;
		if (this.getIntent().getExtras() != null) {
			requestCode = this.getIntent().getExtras().getInt(EXTRA_TO_PAGE, TO_DEFAULT);
		}
		// TO_FIXED and TO_CURRENT start their screens for a result, with request codes 1 and 5.
		// The other navigating cases start screens without expecting one.
		switch (requestCode) {
		case TO_DEFAULT:
			// The default case opens no screen; it only marks the result OK for the caller.
			setResult(RESULT_OK);
			break;
		case TO_WITHDRAW:
			intent(HBApplyCashActivity.class);
			break;
		case TO_RECHARGE:
			intent(HBRechargeActivity.class);
			break;
		case TO_BANK_CARD:
			intent(HBCardActivity.class);
			break;
		case TO_FIXED:
			openPurchasePage();
			break;
		case TO_CURRENT:
			openPlanList();
			break;
		case TO_CURRENT_ROLL_OUT:
			openRollOutPage();
			break;
		case TO_MODIFY_CASHDRAW_PWD: //修改提现密码
			intent(ModifyPurchasePwdStepOne.class);
			break;
		case TO_PRIVILEGE:
			openPrivilegePage();
			break;
		default:
			break;
		}
	}

	private void openPrivilegePage(){
		// A missing balance extra becomes 0 and is copied under the same key into a fresh bundle.
		int balance = this.getIntent().getIntExtra("EXTR_PRIVILEGE_BALANCE", 0);
		Bundle bundle = new Bundle();
		bundle.putInt("EXTR_PRIVILEGE_BALANCE",balance);
		intent(HBPurchasePrivilegeActivity.class,bundle);
	}
	
	private void openRollOutPage() {
		// Forwards the whole incoming extras bundle unchanged to the roll-out screen.
		this.intent(HBRollOutActivity.class,this.getIntent().getExtras());
	}

	private void openPlanList() {
		intentForResult(HBPlanListActivity.class, 5);
	}

	private void openPurchasePage() {
		// Copies three string extras one by one, and any that is missing is put as null in the new
		// intent. The purchase screen is started with request code 1.
		Intent intent = new Intent(this, HBPurchaseActivity.class);
		intent.putExtra("INTENT_CATEGORY_ID",
				this.getIntent().getStringExtra("INTENT_CATEGORY_ID"));
		intent.putExtra("INTENT_FIANCE_NAME_MAIN",
				this.getIntent().getStringExtra("INTENT_FIANCE_NAME_MAIN"));
		intent.putExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_LOCKED_TIME",
				this.getIntent().getStringExtra("com.valdafen.houbankfinance.ui.account.PurchaseActivity.EXTRA_LOCKED_TIME"));
		this.startActivityForResult(intent, 1);
	}

}
