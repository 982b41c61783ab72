/*
 * More tab fragment: handles clicks on each menu row, opens fixed web pages in HBWebViewActivity,
 * and launches the feedback, guide and phone call screens. It also runs an app update check. The
 * check sets checkingUpdate, shows a progress dialog only while the fragment is attached, and runs
 * CheckUpdateRequest on BackgroundExecutor. dispatchResult and dispatchUpdate accept a Result or
 * an UpdateEntity, wrap it in a runnable and hand it to the host MainActivity's ui method, while
 * static accessors let helper classes read the progress dialog and read or reset the checking
 * flag.
 */
package com.valdafen.houbankfinance.ui.more;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.base.BaseFragmentActivity;
import com.valdafen.houbankfinance.entity.UpdateEntity;
import com.valdafen.houbankfinance.ui.FirstWelcomeActivity;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;
import com.valdafen.houbankfinance.utils.Constants;
import com.valdafen.houbankfinance.utils.TelephoneUtil;

import unnamed.CheckUpdateRequest;
import unnamed.UpdateEntityRunnable;
import unnamed.UpdateResultRunnable;

public class MoreFragment extends Fragment implements View.OnClickListener {

	/** 官方公号 */
	public static final String URL_PUBLIC_NUMBER = Constants.PUBLIC_NUMBER;
	/** 帮助中心 */
	public static final String URL_HELP_CENTER = "http://www.wallet.example/tools/app/helpCenter.html";
	/** 新手教学 */
	public static final String URL_NOVICE_INDEX = "http://www.wallet.example/app/help/index.html";
	/** 版本信息 */
	public static final String URL_VERSION_INDEX = "http://www.wallet.example/app/version/index.html";
	/** 关于我们 */
	public static final String URL_ABOUT_INDEX = "http://www.wallet.example/web/aboutUs/about";
	/** 商务合作 */
	public static final String URL_COOPERATE_INDEX = "http://www.wallet.example/tools/app/tacticTeam.html";

	/** 可以选择的更新 */
	public static final String UPDATE_CAN_CHOOSE = "2";
	/** 现在立即更新 */
	public static final String UPDATE_RIGHT_NOW = "3";

	/**
	 * Set true when the check update row is tapped; it decides whether getAppVersion shows its
	 * progress dialog, and helpers read and reset it through the static accessors.
	 */
	private boolean checkingUpdate = false;
	private AQuery aQuery;
	/**
	 * A new instance replaces this one on every getAppVersion call.
	 */
	private ProgressDialog progressDialog;

	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is inflated with a null root, so its root LayoutParams are not resolved
		// against container.
		return inflater.inflate(R.layout.fragment_more, null);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		aQuery = new AQuery(view);
		// AQuery's id() retargets the chain, so each clicked(this) applies to the id just before
		// it, and every listed row is routed to onClick.
		aQuery
		.id(R.id.about_us)
		.clicked(this)
		.id(R.id.novice_teach)
		.clicked(this)
		.id(R.id.business_together)
		.clicked(this)
		.id(R.id.help_center)
		.clicked(this)
		.id(R.id.feedback)
		.clicked(this)
		.id(R.id.call_center)
		.clicked(this)
		.id(R.id.check_update)
		.clicked(this)
		.id(R.id.version_information)
		.clicked(this)
		.id(R.id.novice_guide)
		.clicked(this)
		.id(R.id.public_number)
		.clicked(this)
		;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.business_together:
			showWebPage(getString(R.string.about_business_together), URL_COOPERATE_INDEX);
			break;
		case R.id.about_us:
			showWebPage(getString(R.string.about_us_title), URL_ABOUT_INDEX);
			break;
		case R.id.novice_teach:
			showWebPage(getString(R.string.novice_teach), URL_NOVICE_INDEX);
			break;
		case R.id.help_center:
			showWebPage(getString(R.string.help_center_title), URL_HELP_CENTER);
			break;
		case R.id.feedback:
			Intent feedbackIntent = new Intent();
			feedbackIntent.setClass(getActivity(), FeedbackActivity.class);
			startActivity(feedbackIntent);
			break;
		case R.id.version_information:
			showWebPage(getString(R.string.version_information), URL_VERSION_INDEX);
			break;
		case R.id.public_number:
			showWebPage(getString(R.string.house_public_number), URL_PUBLIC_NUMBER);
			break;
		case R.id.check_update:
			// The flag is set before getAppVersion so that the progress dialog is shown.
			checkingUpdate = true;
			getAppVersion();
			break;
		case R.id.novice_guide:
			startActivity(new Intent(getActivity(), FirstWelcomeActivity.class).putExtra(
					"com.valdafen.houbankfinance.ui.FirstWelcomeActivity.EXTRA_GUIDE_FROM_MORE", 2));
			break;
		case R.id.call_center:
			// The cast requires the host activity to be a BaseFragmentActivity, otherwise a
			// ClassCastException is thrown.
			TelephoneUtil.call((BaseFragmentActivity) getActivity(), getString(R.string.more_professional_service_hotline));
			break;
		default:
			break;
		}
	}

	public void showWebPage(String title, String url) {

		Intent intent = new Intent(getActivity(), HBWebViewActivity.class);
		// extra_title and extra_url are literal keys that HBWebViewActivity must read under the
		// same names.
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_url", url);
		startActivity(intent);
	}

	public void getAppVersion() {
		// The second argument is the dialog theme, passed as 0.
		progressDialog = new ProgressDialog(getActivity(), 0);
		progressDialog.setMessage(getString(R.string.app_check_update));
		// getActivity() is null once the fragment is detached, so the dialog is shown only while
		// the fragment is attached and a check is flagged.
		if (checkingUpdate && getActivity() != null) {
			progressDialog.show();
		}
		// The request runs on BackgroundExecutor rather than on the calling thread.
		BackgroundExecutor.execute(new CheckUpdateRequest(this, "", 0, ""));
	}

	private void showResult(Result result) {
		// 用一个Runable来显示结果
		((MainActivity) getActivity()).ui(new UpdateResultRunnable(this, result));
	}

	private void showUpdate(UpdateEntity entity) {
		// 用一个Runable来显示更新
		((MainActivity) getActivity()).ui(new UpdateEntityRunnable(this, entity));
	}

	/**
	 * Returns null until getAppVersion has run at least once.
	 */
	public static ProgressDialog getProgressDialog(MoreFragment fragment) {
		return fragment.progressDialog;
	}

	public static boolean isCheckingUpdate(MoreFragment fragment) {
		return fragment.checkingUpdate;
	}

	public static void setCheckingUpdate(MoreFragment fragment, boolean checkingUpdate) {
		fragment.checkingUpdate = checkingUpdate;
	}

	public static void dispatchResult(MoreFragment fragment, Result result) {
		fragment.showResult(result);
	}

	public static void dispatchUpdate(MoreFragment fragment, UpdateEntity entity) {
		fragment.showUpdate(entity);
	}
}
