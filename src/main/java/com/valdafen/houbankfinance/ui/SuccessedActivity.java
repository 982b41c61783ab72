/*
 * Shows a success page filled entirely from intent extras: the title, a type text in textView1, an
 * optional description in textView2, and whether appeal_button is visible. Both buttons share one
 * SuccessBackClickListener. onResume and onPause start and end a statistics event keyed by the
 * same title extra, so the two calls pair up.
 */
package com.valdafen.houbankfinance.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.utils.StatisticalHelp;

import unnamed.SuccessBackClickListener;

public class SuccessedActivity extends BaseActivity {

	/**
	 * 传入成功页的标题
	 */
	public static final String EXTRA_SUCCESSED_TITILE = "com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TITILE";

	/**
	 * 传入成功页的描述
	 */
	public static final String EXTRA_SUCCESSED_DESCRIPTION = "com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_DESCRIPTION";

	/**
	 * 成功页的类型
	 */
	public static final String EXTRA_SUCCESSED_TYPE = "com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_TYPE";

	/**
	 * 是否显示投诉按钮
	 */
	public static final String EXTRA_SUCCESSED_SHOW_PURCHASE = "com.valdafen.houbankfinance.ui.SuccessedActivity.EXTRA_SUCCESSED_SHOW_PURCHASE";

	private AQuery query;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(3);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.hb_successed_activity);
		query = new AQuery(this);
		setTitle(getIntent().getStringExtra(EXTRA_SUCCESSED_TITILE));
		showSuccessed(getIntent().getStringExtra(EXTRA_SUCCESSED_DESCRIPTION));
		query.id(R.id.button).clicked(backClickListener);
		query.id(R.id.appeal_button).clicked(backClickListener);
		// When the extra is missing, the default of false hides the appeal button.
		if (getIntent().getBooleanExtra(EXTRA_SUCCESSED_SHOW_PURCHASE, false)) {
			query.id(R.id.appeal_button)
					.visibility(View.VISIBLE);
		} else {
			query.id(R.id.appeal_button)
					.visibility(View.GONE);
		}
		
	}
	/**
	 * As a field initializer, the listener exists before contentView attaches it to the buttons.
	 */
	private View.OnClickListener backClickListener = new SuccessBackClickListener(this);
	public void showSuccessed(String des) {
		// A null or empty description is shown as an empty string. The type text is taken from the
		// intent as it is.
		query
				.id(R.id.textView1)
				.text(getIntent().getStringExtra(
						EXTRA_SUCCESSED_TYPE))
				.id(R.id.textView2)
				.text(TextUtils.isEmpty(des) ? "" : des);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		StatisticalHelp.onEventStart(this, "SuccessedActivity", getIntent().getStringExtra(EXTRA_SUCCESSED_TITILE));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatisticalHelp.onEventEnd(this, "SuccessedActivity", getIntent().getStringExtra(EXTRA_SUCCESSED_TITILE));
	}
}
