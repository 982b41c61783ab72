/*
 * Hosts the three-page main screen, where a ViewPager fed by MyViewPagerAdapter shows the pages
 * and the bottom buttons choose which one is visible. Page changes pass through
 * MainPageChangeListener into onPageSelected, which keeps the page statistics paired. Network work
 * (launch image, avatar upload, message check) is queued with executeRequest on task objects, and
 * UI follow-ups run through ui(...) runnables. The static getters and dispatch methods expose
 * private fields and methods to code outside the class. Notification intents from onCreate or
 * onNewIntent are stored in SharedPreferencesUtil and are either opened at once or held back
 * behind the gesture lock until a later onResume.
 */
package com.valdafen.houbankfinance.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseDialogFragmentActivity;
import com.valdafen.houbankfinance.dialog.HBProgressDialog;
import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.entity.CheckMessage;
import com.valdafen.houbankfinance.entity.LaunchImagePath;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.gesturelock.GestureVerifyActivity;
import com.valdafen.houbankfinance.ui.account.HBBenefitsActivity;
import com.valdafen.houbankfinance.ui.account.order.OrderFragmentActivity;
import com.valdafen.houbankfinance.ui.finance.HBMessageActivity;
import com.valdafen.houbankfinance.utils.ConfigUntil;
import com.valdafen.houbankfinance.utils.CutPhotoUtil;
import com.valdafen.houbankfinance.utils.DoubleBackEvent;
import com.valdafen.houbankfinance.utils.ImageManager;
import com.valdafen.houbankfinance.utils.Log;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.HBWaitDialog;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import unnamed.AvatarSuccessRunnable;
import unnamed.AvatarUploadTask;
import unnamed.CheckMessageRunnable;
import unnamed.CheckMsgTask;
import unnamed.LaunchImageFetchTask;
import unnamed.LaunchImageLoadListener;
import unnamed.MainPageChangeListener;
import unnamed.MainUpdateCallBack;
import unnamed.MustUpdateRunnable;
import unnamed.ResultFailRunnable;

public class MainActivity extends BaseDialogFragmentActivity implements
		View.OnClickListener {

	/**
	 * A fixed value returned by getScreenSize; it is not measured from the display.
	 */
	private static String screenSize = "1920*1080";

	private static String platform = "android";
	private static String version = "1.0";

	private ViewPager viewPager;

	private MyViewPagerAdapter viewPagerAdapter;

	private DoubleBackEvent backEvent = new DoubleBackEvent();

	private HBProgressDialog progressDialog;

	public HBProgressDialog mFetchAuthProgressDialog;

	private int currentPage = 0;

	private TextView titleView;

	private TextView benefitsButton;

	public static final int REQUES_CODE_PURCHASE = 5;
	public static final int REQUES_CODE_LOGIN = 6;

	private HBWaitDialog waitDialog;

	/**
	 * Returns null until registerDialogs has assigned waitDialog.
	 */
	public static HBWaitDialog getWaitDialog(MainActivity main) {
		return main.waitDialog;
	}

	/**
	 * Whenever the activity is rebuilt from a saved bundle, FirstWelcomeActivity is started on top
	 * of it.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		startActivity(new Intent(MainActivity.this, FirstWelcomeActivity.class));
	}

	/**
	 * The override skips super, so no view hierarchy or fragment state is written into outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("签名", ConfigUntil.getSignature(this));
		// 初始化个推
		PushManager.getInstance().initialize(this.getApplicationContext());
		// 初始化更新对话框
		mDaiUpdateDialog = new HBUpdateDialog(this);
		// The dialog has to be created and wired before handleUpdate runs, because handleUpdate
		// writes the download URL and description into it.
		mDaiUpdateDialog.setMainActivity(this,new MainUpdateCallBack(this));
		if (getIntent().hasExtra(EXTRA_UPDATEENTITY)) {// 如果更新数据不为空,立即显示对话框
			handleUpdate((UpdateEntity) getIntent().getSerializableExtra(
					EXTRA_UPDATEENTITY));
		}
		// 将该Activity添加到Application中去
		WalletApplication.getApplication(this).addActivity("MainActivity",
				this);
		// 处理intent
		handleIntent(getIntent());
		
		// 获取引导图
		loardLanchImageUrl();
	}

	/**
	 * 引导图地址
	 */
	private String launchImagePath = "";

	/**
	 * 加载引导图
	 */
	private void loadLaunchImage(LaunchImagePath launchImagePath2) {
		// A null argument keeps the previous path. The file name is the part after the last '/',
		// so "a/b/launch.png" is saved as getFilesDir()/launch.png, and a path with no '/' is used
		// whole because lastIndexOf gives -1 and -1 + 1 is 0. The image is downloaded only when
		// that absolute path differs from the one already stored by SharedPreferencesUtil.
		if (launchImagePath2 != null) {
			launchImagePath = launchImagePath2.getFtpPath();
		}
		if (!TextUtils.isEmpty(launchImagePath)) {
			File saveImageFile = new File(getFilesDir() + "/"
					+ launchImagePath.substring(launchImagePath.lastIndexOf("/") + 1));
			if (!saveImageFile.getAbsolutePath().equals(SharedPreferencesUtil
					.getLaunchImagePath(this))) {
				ImageLoader.getInstance().loadImage(launchImagePath,new LaunchImageLoadListener(this, saveImageFile));
			}
		}
	}

	/**
	 * 获取引导图
	 */
	public void loardLanchImageUrl() {
		// Outside code reaches loadLaunchImage only through dispatchLaunchImage.
		executeRequest(new LaunchImageFetchTask(this, "", 0, ""));
	}

	@Override
	public void contentView() {
		// The first tab is marked selected, and the page-0 title and statistics start are set
		// here. This matches currentPage starting at 0, so the first onPageSelected call ends the
		// "投资理财" record this call began.
		setContentView(R.layout.hb_main_activit);
		selectTabs(R.id.iv_fince, R.id.tv_fince);
		viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),
				this);
		viewPager = (ViewPager) findViewById(R.id.pager);
		
		viewPager.setAdapter(viewPagerAdapter);
		// pageChangeListener is a field initializer, so it is already set when contentView runs.
		viewPager.setOnPageChangeListener(pageChangeListener);

		titleView = (TextView) findViewById(R.id.title_text);


		findViewById(R.id.invest_button).setOnClickListener(this);
		findViewById(R.id.wallet_button).setOnClickListener(this);
		findViewById(R.id.set_button).setOnClickListener(this);

		titleView.setText("投资理财");
		StatisticalHelp.onPageStart(this, "投资理财");
		benefitsButton = (TextView) findViewById(R.id.benift_button);
		benefitsButton.setVisibility(View.VISIBLE);
		benefitsButton.setOnClickListener(this);
		messageView = findViewById(R.id.message_button);
		// 信息入口
		messageView.setOnClickListener(this);
	}

	public void onBackPressed() {
		// The activity exits only on the press that DoubleBackEvent reports as the second one, and
		// mIsShowBackgroundHints is cleared just before that exit.
		if (backEvent.isDoubleBackPressed(mContext)) {
			mIsShowBackgroundHints = false;
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Buttons map to pages 0, 1 and 2. The message button hides the badge before it opens the
		// message list. The benefits screen opens only when the user is logged in, and otherwise
		// login() runs.
		switch (v.getId()) {
		case R.id.invest_button:
			viewPager.setCurrentItem(0);
			break;
		case R.id.wallet_button:
			viewPager.setCurrentItem(1);
			break;
		case R.id.set_button:
			viewPager.setCurrentItem(2);
			break;
		case R.id.message_button:
			setMessageBadgeVisibility(View.GONE);
			intent(HBMessageActivity.class);
			break;
		case R.id.benift_button:
			if (isLoggedIn()) {
				intent(HBBenefitsActivity.class);
			} else {
				login();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * All six tab views are cleared first, so only the given icon and label pair is left selected.
	 */
	private void selectTabs(int imageId, int textId) {
		getView(R.id.iv_fince).setSelected(false);
		getView(R.id.tv_fince).setSelected(false);
		getView(R.id.iv_my).setSelected(false);
		getView(R.id.tv_my).setSelected(false);
		getView(R.id.iv_more).setSelected(false);
		getView(R.id.tv_more).setSelected(false);
		getView(imageId).setSelected(true);
		getView(textId).setSelected(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("MainActivity", "requestCode:" + requestCode);
		// Request codes 0 to 3 are handled only with RESULT_OK, and any other result is ignored.
		// Code 0 crops the file at images/tmp.png in the work folder, code 1 crops the returned
		// Uri (skipped when data is null), and code 2 uploads the cropped avatar. Code 3 returns
		// to page 0. REQUES_CODE_PURCHASE with result 526 opens the order list under code 3, so
		// when that list ends with RESULT_OK the pager is back on page 0.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			File file = new File(ImageManager.getWorkFolder()
					+ "/images/tmp.png");
			CutPhotoUtil.cutPhoto(this, Uri.fromFile(file));
			setOutFromApp(true);
		} else if (requestCode == 1
				&& resultCode == RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();
				CutPhotoUtil.cutPhoto(this, uri);// 调用系统的剪切功能
			}
			setOutFromApp(true);
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			setOutFromApp(true);
			uploadAvatar();

		} else if (requestCode == 3 && resultCode == RESULT_OK) {
			viewPager.setCurrentItem(0);
		} else if (requestCode == REQUES_CODE_PURCHASE
				&& resultCode == 526) {
			// 我的购买列表
			startActivityForResult(new Intent(this, OrderFragmentActivity.class),3);
		}

	}

	@Override
	protected void registerDialogs() {
		// Only the two progress dialogs are passed to registerDialog. showAuthDialog and
		// hideAuthDialog null-check mFetchAuthProgressDialog because it exists only after this
		// method runs.
		progressDialog = new HBProgressDialog(this, 0,R.string.progress_dialog);
		mFetchAuthProgressDialog = new HBProgressDialog(this, 2,R.string.progress_dialog_no_bg);
		waitDialog = new HBWaitDialog(this);

		registerDialog(progressDialog);
		registerDialog(mFetchAuthProgressDialog);
	}

	private void uploadAvatar() {

		// The progress dialog is shown before the upload task is queued.
		progressDialog.show();
		executeRequest(new AvatarUploadTask(this, "", 0, ""));

	}

	/**
	 * Both helpers post their work through ui(...) and are reached through dispatchAvatar and
	 * dispatchResult.
	 */
	private void showAvatar(Avatar avatar) {
		ui(new AvatarSuccessRunnable(this, avatar));
	}

	private void showResult(Result result) {
		ui(new ResultFailRunnable(this, result));
	}

	public HBUpdateDialog mDaiUpdateDialog;

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 处理更新
	 * 
	 * @param updateEntity
	 */
	private void handleUpdate(UpdateEntity updateEntity) {
		// Every update type sets the URL and text, but only type "3" posts MustUpdateRunnable.
		// Types "1" and "2" do nothing further here.
		mDaiUpdateDialog.setNewVersionUrl(updateEntity.getDownloadUrl());
		mDaiUpdateDialog.setContent((updateEntity.getUpdateDesc()));
		if (TextUtils.equals("1", updateEntity.getUpdateType())) {
		} else if (TextUtils.equals("2", updateEntity.getUpdateType())) {
		} else if (TextUtils.equals("3", updateEntity.getUpdateType())) {
			ui(new MustUpdateRunnable(this));
		}
	}

	/**
	 * The record for the page being left is ended, and then the new page's record is started. For
	 * example, moving from page 0 to page 2 ends "投资理财", sets currentPage to 2 and starts "更多页面".
	 * A position outside 0 to 2 ends the old record but starts no new one.
	 */
	private void onPageSelected(int position) {
		switch (currentPage) {
		case 0:
			StatisticalHelp.onPageEnd(this, "投资理财");
			break;
		case 1:
			StatisticalHelp.onPageEnd(this, "我的钱包");
			break;
		case 2:
			StatisticalHelp.onPageEnd(this, "更多页面");
			break;
		default:
			break;
		}

		currentPage = position;

		switch (position) {
		case 0:
			StatisticalHelp.onPageStart(this, "投资理财");
			break;
		case 1:
			StatisticalHelp.onPageStart(this, "我的钱包");
			break;
		case 2:
			StatisticalHelp.onPageStart(this, "更多页面");
			break;
		default:
			break;
		}
	}

	public static TextView getBenefitsButton(MainActivity activity) {
		return activity.benefitsButton;
	}

	public static TextView getTitleView(MainActivity activity) {
		return activity.titleView;
	}

	public static View getMessageView(MainActivity activity) {
		return activity.messageView;
	}

	public static String getScreenSize() {
		return screenSize;
	}

	public static MyViewPagerAdapter getPagerAdapter(MainActivity activity) {
		return activity.viewPagerAdapter;
	}

	public static ViewPager getViewPager(MainActivity activity) {
		return activity.viewPager;
	}

	public static HBProgressDialog getProgressDialog(MainActivity activity) {
		return activity.progressDialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity("MainActivity");
	}

	public static void dispatchPageSelected(MainActivity activity, int p) {
		activity.onPageSelected(p);
	}

	public static void dispatchSelectTabs(MainActivity activity, int imageId, int textId) {
		activity.selectTabs(imageId, textId);
	}

	public static void dispatchResult(MainActivity activity, Result result) {
		activity.showResult(result);
	}

	public static void dispatchAvatar(MainActivity activity, Avatar avatar) {
		activity.showAvatar(avatar);
	}

	public static void dispatchLaunchImage(MainActivity activity,
			LaunchImagePath path) {
		activity.loadLaunchImage(path);
	}

	public static String getPlatform() {
		return platform;
	}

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

	private ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(this);

	public static String getVersion() {
		return version;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page 0 starts a message check. Page 1 refreshes the account area of the cached
		// HBMeFragment, which relies on the adapter returning that same instance for position 1.
		if (viewPager.getCurrentItem() == 0) {
			requestMessageCheck();
		} else if (viewPager.getCurrentItem() == 1) {
			((HBMeFragment) viewPagerAdapter.getItem(viewPager
					.getCurrentItem())).showViewOnAccountAreaByLoggedState();
		}
		// A message held back by handleIntent is shown here only if shouldShowMessage is still
		// true, so the resume right after the gesture lock was launched skips it. The flag is
		// cleared first, and for message type 1 the stored message is blanked before the page
		// opens, so it opens only once.
		if (SharedPreferencesUtil.getShowMsg(mContext) && shouldShowMessage) {
			SharedPreferencesUtil.setShowMsg(mContext, false);
			if (SharedPreferencesUtil.getMsgType(mContext) == 1) {
				String msgTitle = SharedPreferencesUtil.getMsgTitle(mContext);
				String msgUrl = SharedPreferencesUtil.getMsgUrl(mContext);
				SharedPreferencesUtil.setMessagePage(mContext, "", 0,
						"", "");
				showWebPage(msgTitle, msgUrl);
			}
		}
		// Resetting this flag means a deferral set in handleIntent affects only the very next
		// onResume.
		shouldShowMessage = true;
	}

	private void requestMessageCheck() {
		executeRequest(new CheckMsgTask(this, "", 0, ""));
	}

	private void showCheckMessage(CheckMessage message) {
		ui(new CheckMessageRunnable(this, message));
	}

	private void setMessageBadgeVisibility(int visibility) {
		findViewById(R.id.msg_badge).setVisibility(visibility);
	}

	public static void dispatchCheckMessage(MainActivity activity,
			CheckMessage message) {
		activity.showCheckMessage(message);
	}

	public static void dispatchMessageCheck(MainActivity activity) {
		activity.requestMessageCheck();
	}

	public static void dispatchMessageBadgeVisibility(MainActivity activity,
			int visibility) {
		activity.setMessageBadgeVisibility(visibility);
	}

	private View messageView;

	private boolean shouldShowMessage = true;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		// Only intents with extra type 1 are handled, and their message is stored as type 1. When
		// the gesture screen is already showing, or a gesture password is set, the lock is on and
		// either the background flag or the gesture flag is set, the message is held back and
		// GestureVerifyActivity is opened with the flags prepared for onResume. Otherwise a
		// non-empty webUrl opens at once, and sendTime is saved as the check date.
		if (intent != null && intent.hasExtra("type")
				&& intent.getIntExtra("type", 0) == 1) {
			SharedPreferencesUtil.setNotifyStatus(mContext, true);
			String title = intent.getStringExtra("title");
			String webUrl = intent.getStringExtra("webUrl");
			String sendTime = intent.getStringExtra("sendTime");
			SharedPreferencesUtil.setMessagePage(mContext, title, 1,
					webUrl, sendTime);
			if (GestureVerifyActivity.IS_SHOW
					|| (SharedPreferencesUtil.getBackGround(mContext)
							&& !TextUtils.isEmpty(SharedPreferencesUtil
									.getGesturePassWord(mContext)) && SharedPreferencesUtil
								.isLocked(mContext))
					|| (SharedPreferencesUtil.getGestureFlag(mContext)
							&& !TextUtils.isEmpty(SharedPreferencesUtil
									.getGesturePassWord(mContext)) && SharedPreferencesUtil
								.isLocked(mContext))) {
				shouldShowMessage = false;
				intent(GestureVerifyActivity.class);
				SharedPreferencesUtil.setGestureFlag(mContext, true);
				SharedPreferencesUtil.setShowMsg(mContext, true);
				SharedPreferencesUtil.setBackGround(mContext, false);
			} else {
				if (!TextUtils.isEmpty(webUrl)
						&& !GestureVerifyActivity.IS_SHOW) {
					showWebPage(title, webUrl);
					SharedPreferencesUtil.setCheckDate(mContext,
							sendTime);
				}
			}
		}
	}

	/**
	 * The key of the serialized UpdateEntity that onCreate reads to show the update dialog at
	 * once.
	 */
	public static final String EXTRA_UPDATEENTITY = "com.valdafen.houbankfinance.ui.MainActivity.EXTRA_UPDATEENTITY";
}
