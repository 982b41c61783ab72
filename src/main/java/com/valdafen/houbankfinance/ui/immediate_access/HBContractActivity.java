/*
 * Shows one credit contract as HTML in a WebView, under the credit contract title. The HTML
 * travels in the launching intent: startActivity stores it under EXTRA_CONTRACT and onCreate reads
 * it back. The screen registers itself with the application under TAG while it lives.
 */
package com.valdafen.houbankfinance.ui.immediate_access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.ui.WalletApplication;

/**
 * 信贷合同页面: shows the contract of one deposit credit, the agreement text that
 * wallet/checkTheContract answers, under the contract title.
 */
public class HBContractActivity extends BaseActivity {
	public static final String TAG = "HBContractActivity";
	public static final String EXTRA_CONTRACT = "com.valdafen.houbankfinance.ui.immediate_access.HBContractActivity.EXTRA_CONTRACT";

	public static void startActivity(Context context, String contract) {
		Intent intent = new Intent(context, HBContractActivity.class);
		intent.putExtra(EXTRA_CONTRACT, contract);
		context.startActivity(intent);
	}

	@Override
	public void contentView() {
		setContentView(R.layout.activity_hb_contract);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.credit_contract);
		// Registered under TAG; onDestroy deletes by the same key, so the two calls must keep
		// using one key.
		WalletApplication.getApplication(this).addActivity(TAG, this);
		WebView webView = (WebView) findViewById(R.id.contract_web_view);
		// The extra is rendered as HTML text decoded as utf-8, with no base URL.
		webView.loadDataWithBaseURL(null, getIntent().getStringExtra(EXTRA_CONTRACT), "text/html", "utf-8", null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity(TAG);
	}
}
