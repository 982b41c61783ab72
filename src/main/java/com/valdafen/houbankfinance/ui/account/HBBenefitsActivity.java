/*
 * Shows the user's invitation code and lets them copy it, share it to WeChat friends, a WeChat
 * group or Weibo, or open MyInviteActivity. onCreate builds the views, the ShareManager and the
 * WeChat API handle, then fetches the code with FetchInvitationCodeTask. The pull-to-refresh
 * listener is built with this activity, and the static methods expose the code setter, the fetch
 * and the result handlers to such helper classes. As the ShareInterface, the activity supplies the
 * share content from the code field, which stays null until setInvitationCode stores a value.
 */
package com.valdafen.houbankfinance.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.entity.InvitationCode;
import com.valdafen.houbankfinance.share.ShareManager;
import com.valdafen.houbankfinance.share.ShareManager.ShareInterface;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.BenefitsFailureNotifier;
import unnamed.FetchInvitationCodeTask;
import unnamed.HBBenefitsRefreshListener;
import unnamed.InvitationCodeUpdater;

public class HBBenefitsActivity extends BaseActivity implements
		View.OnClickListener, ShareInterface {

	private PullToRefreshScrollView mRefreshScrollView;

	private TextView codeTv;
	/**
	 * Invitation code read by the copy button and by wechat and weibo; null until
	 * setInvitationCode runs.
	 */
	private String code;
	private ShareManager shareManager;
	private IWXAPI iwxapi;

	/**
	 * Stores the code and returns it, so a caller can assign and use it in one expression.
	 */
	public static String setInvitationCode(HBBenefitsActivity activity, String code) {
		activity.code = code;
		return code;
	}

	public static void loadInviteCode(HBBenefitsActivity activity) {
		activity.loadInviteCode();
	}

	public static void failFetch(HBBenefitsActivity activity, Result result) {
		activity.showRequestResult(result);
	}

	public static void successFetch(HBBenefitsActivity activity, InvitationCode data) {
		activity.showInvitationCode(data);
	}

	public static PullToRefreshScrollView getPullRefreshScrollView(HBBenefitsActivity activity) {
		return activity.mRefreshScrollView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered under a literal key that onDestroy must repeat exactly to remove this
		// activity again.
		WalletApplication.getApplication(this)
				.addActivity("BenefitsActivity", this);
		setHeadIcon(1);
		setTitle(R.string.benefits_title);
		initViews();
		shareManager = new ShareManager(this);
		// The API handle is created and registered with the same id string during onCreate, before
		// any share button can be clicked.
		iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
		iwxapi.registerApp("WECHAT_APP_ID");
		loadInviteCode();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		TextView tv = (TextView) getView(R.id.benefits_summary_tv);
		TextView tv2 = (TextView) getView(R.id.benefits_summary_tv02);
		TextView tv3 = (TextView) getView(R.id.benefits_summary_tv03);
		TextView tv4 = (TextView) getView(R.id.benefits_invite_tv);

		tv.setText(getString(R.string.benefits_summary_info0));
		// append keeps whatever text tv3 already has from the layout and adds the string after it,
		// unlike setText on tv.
		tv3.append(getString(R.string.benefits_summary_info4));
		mRefreshScrollView = (PullToRefreshScrollView) getView(R.id.benefits_scrollview);
		// PULL_FROM_START allows only pulling down from the top to refresh.
		mRefreshScrollView.setMode(Mode.PULL_FROM_START);
		mRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel(
				mContext.getString(R.string.loadinglabel));
		mRefreshScrollView
				.setOnRefreshListener(new HBBenefitsRefreshListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(
				"BenefitsActivity");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.benefits_copy_btn:// 复制邀请码
			// The copy button starts disabled in initCopyButton, so this case is reached only
			// after something enables it.
			copyToClipboard(code);
			break;
		case R.id.benefits_bottom_wechat:
			// Each share case marks the activity with setOutFromApp(true) before handing the
			// content to ShareManager.
			setOutFromApp(true);
			shareManager.sendWeiXinFriend(wechat());
			break;
		case R.id.benefits_bottom_wechat2:
			setOutFromApp(true);
			shareManager.sendWeiXinGroup(wechat());
			break;
		case R.id.benefits_bottom_weibo:
			setOutFromApp(true);
			shareManager.sendWeibo(weibo());
			break;
		case R.id.common_setting_btn:
			openMyInvite();
			break;
		default:
			break;
		}
	}

	@Override
	public void qq() {
		success("分享QQ成功");
	}

	@Override
	public String[] wechat() {
		// Four entries in a fixed order: title, friend summary, the invitation code and an empty
		// string.
		return new String[] { getString(R.string.share_weixin_title), //
				getString(R.string.benefits_weixin_friend_summary), code, "" };
	}

	@Override
	public String[] weibo() {
		// A CDATA section wraps the registration link with the code as inviteCode, followed
		// directly by the share text; with code ABC the text contains inviteCode=ABC&r=2 and then
		// the share text, and a null code is written as null.
		return new String[] { "<![CDATA[" + "https://www.finance.example/hbCommonReg/regPrepared.cc?chnl=APPINVIATE&inviteCode="
				+ code + "&r=2" + getString(R.string.share_weibo_content) + "]]>", "" };
	}

	@Override
	public BaseActivity getActivity() {
		return HBBenefitsActivity.this;
	}

	@Override
	public String buildTransaction(String code) {
		// A null code gives just the current millisecond count as text; otherwise the code comes
		// first, so a code x gives x followed by that count.
		return code == null ? String.valueOf(System.currentTimeMillis()) : code
				+ System.currentTimeMillis();
	}

	@Override
	public IWXAPI getApi() {
		return this.iwxapi;
	}

	@Override
	public void contentView() {
		// Wires the click listeners: copy and setting buttons through their init helpers, then the
		// three share buttons.
		setContentView(R.layout.activity_benefits);
		codeTv = (TextView) getView(R.id.benefits_invite_code_tv);
		initCopyButton();
		initSettingButton();
		// 分享
		getView(R.id.benefits_bottom_wechat).setOnClickListener(this);
		getView(R.id.benefits_bottom_wechat2).setOnClickListener(this);
		getView(R.id.benefits_bottom_weibo).setOnClickListener(this);
	}

	/**
	 * 初始化复制按钮
	 */
	private void initCopyButton() {
		TextView codeBtn = (TextView) getView(R.id.benefits_copy_btn);
		codeBtn.setOnClickListener(this);
		codeBtn.setEnabled(false);
	}

	private void initSettingButton() {
		getView(R.id.common_setting_btn).setOnClickListener(this);
	}

	/**
	 * 复制文本到剪切板
	 */
	@SuppressWarnings("deprecation")
	private void copyToClipboard(String text) {
		// Uses the older android.text ClipboardManager, which is why the method suppresses
		// deprecation warnings; the copy success message is shown right after setText.
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(text);
		success(R.string.benefits_copy_success);
	}

	private void openMyInvite() {
		intent(MyInviteActivity.class);
	}

	/**
	 * Fetches the invitation code; reached on create and through the static loadInviteCode.
	 */
	private void loadInviteCode() {
		executeRequest(new FetchInvitationCodeTask(this, //
				"0", 0, ""));
	}

	private void showInvitationCode(InvitationCode data) {
		ui(new InvitationCodeUpdater(this, data));
	}

	private void showRequestResult(Result result) {
		ui(new BenefitsFailureNotifier(this, result));
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatisticalHelp.onEventStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this);
	}

}
