/*
 * Shows the launch and guide screen. onCreate records the launch and marks the guide as viewed.
 * contentView builds a guide pager whose entry buttons start disabled, except login. With
 * EXTRA_GUIDE_FROM_MORE, or once the guide counts as viewed, the guide pages show at once;
 * otherwise a cached launch image is shown and AppVersionRunnable is posted 1.5 seconds later.
 * Helper classes that receive this activity reach its private state through the static accessors
 * at the bottom.
 */
package com.valdafen.houbankfinance.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.FirstWelcomeViewAdapter;
import com.valdafen.houbankfinance.api.Wallet;
import com.valdafen.houbankfinance.base.BaseFragmentActivity;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.utils.ConfigUntil;
import com.valdafen.houbankfinance.utils.NonPaySQLiteUtils;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.GuideView;

import java.io.File;

import unnamed.WelcomeClickListener;
import unnamed.AppVersionRunnable;
import unnamed.WelcomePageChangeListener;
import unnamed.UpdateCheckTask;
import unnamed.UpdateLaunchRunnable;

/**
 * 引导页
 */
public class FirstWelcomeActivity extends BaseFragmentActivity {

	/**
	 * Only the presence of this extra is tested, so any value sends the user straight to the guide
	 * pages.
	 */
	public static final String EXTRA_GUIDE_FROM_MORE = "com.valdafen.houbankfinance.ui.FirstWelcomeActivity.EXTRA_GUIDE_FROM_MORE";

	private ViewPager viewPager;
	private AQuery aQuery;
	private FirstWelcomeViewAdapter adapter;
	private GuideView guideView;
	private ViewPager.OnPageChangeListener pageChangeListener = new WelcomePageChangeListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferencesUtil.setNewAppLaunch(mContext, true);
		Wallet.getInstance(mContext);
		sendModifyLogin();
		// Stores "Y" as the guide-viewed flag through the same helper whose isViewed picks the
		// branch in contentView.
		NonPaySQLiteUtils.getInstance(mContext).setGuideViewed(null, "Y");
		String signature = ConfigUntil.getSignature(this);
		Log.v("signed", signature);
	}

	@Override
	public void contentView() {
		StatisticalHelp.init(this);
		setContentView(R.layout.first_welcome_layout);
		guideView = (GuideView) getView(R.id.welcome_view_layout);
		aQuery = new AQuery(this);
		aQuery.id(R.id.add_qq_group_rel).clicked(new WelcomeClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.welcomePages);
		ImageView splash = (ImageView) findViewById(R.id.splash);
		adapter = new FirstWelcomeViewAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		disableEntryButtons();
		// disableEntryButtons disabled all three entry buttons. Only open_login is turned back on here, so
		// register and experience stay disabled.
		aQuery.id(R.id.open_login).enabled(true);
		if (getIntent().hasExtra(EXTRA_GUIDE_FROM_MORE)) {
			guideView.init();
			aQuery.id(R.id.bottom_layout).visibility(View.GONE);
			aQuery.id(R.id.guide_linear).visibility(View.VISIBLE).id(R.id.welcomePages).visibility(View.VISIBLE);
		} else if (NonPaySQLiteUtils.getInstance(this).isViewed()) {
			guideView.init();
			aQuery.id(R.id.bottom_layout).visibility(View.GONE);
			aQuery.id(R.id.guide_linear).visibility(View.VISIBLE).id(R.id.welcomePages).visibility(View.VISIBLE);
		} else {
			Bitmap bitmap = null;
			String path = SharedPreferencesUtil.getLaunchImagePath(getApplicationContext());
			// decodeFile returns null for data it cannot decode, so the splash stays hidden unless
			// the file both exists and decodes.
			File file = new File(path);
			if (file.exists()) {
				bitmap=BitmapFactory.decodeFile(path);
			}
			if (bitmap != null) {
				splash.setImageBitmap(bitmap);
				splash.setVisibility(View.VISIBLE);
			}
			Handler handler = new Handler();
			// AppVersionRunnable receives this activity and runs 1500 ms after this call, so any
			// splash image is visible first.
			handler.postDelayed(new AppVersionRunnable(this), 1500);
		}
	}

	private void disableEntryButtons() {
		aQuery.id(R.id.open_login).enabled(false);
		aQuery.id(R.id.static_register).enabled(false);
		aQuery.id(R.id.open_experience).enabled(false);
	}

	public void getAppVersion() {
		// Hands UpdateCheckTask to the base activity's executeRequest; the empty strings and 0 are
		// passed exactly as given.
		executeRequest(new UpdateCheckTask(this, "", 0, ""));
	}

	private void showUpdateDialog(UpdateEntity updateEntity) {
		// Builds no dialog here; the entity is wrapped in UpdateLaunchRunnable and handed to the
		// base activity's ui method.
		ui(new UpdateLaunchRunnable(this,updateEntity));
	}

	/**
	 * These static accessors and forwarders let helper classes that hold the activity read its
	 * private views and call its private methods.
	 */
	public static GuideView getGuideView(FirstWelcomeActivity activity) {
		return activity.guideView;
	}

	public static AQuery getAQuery(FirstWelcomeActivity activity) {
		return activity.aQuery;
	}

	public static FirstWelcomeViewAdapter getAdapter(FirstWelcomeActivity activity) {
		return activity.adapter;
	}

	public static void disableButtonsOf(FirstWelcomeActivity activity) {
		activity.disableEntryButtons();
	}

	public static void showUpdateOf(FirstWelcomeActivity activity, UpdateEntity updateEntity) {
		activity.showUpdateDialog(updateEntity);
	}

	@Override
	public void onBackPressed() {
		// Clears the base-class flag first. Once the guide has been initialised, back ends the
		// whole process with status 1 instead of returning to a previous screen.
		mIsShowBackgroundHints = false;
		if (guideView.isInit()) {
			System.exit(1);
		} else {
			super.onBackPressed();
		}
	}
}
