/*
 * Hosts the transaction-detail screen as three sliding tabs for all, income and pay records. The
 * base class supplies the tab bar and pager; this class fills the tab labels from the deal array
 * resource and the pager with the three fragments in that order. It registers itself with
 * WalletApplication on creation and removes itself on destruction.
 */
package com.valdafen.houbankfinance.ui.account.deal;

import android.os.Bundle;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFragment;
import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity;
import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity.SlideViewPageAdapter;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.StatisticalHelp;
import com.valdafen.houbankfinance.views.HBTabView;

/**
 * 交易明细
 */
public class DealFragmentActivity extends BaseSlideFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadIcon(1);
		setTitle(R.string.lbl_transaction_details);
		// Registered under its class name, the same key onDestroy removes.
		WalletApplication.getApplication(this).addActivity("DealFragmentActivity", this);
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

	private BaseFragment[] createFragments() {
		// The order has to match the labels in R.array.deal, since each tab position shows the
		// fragment at the same index.
		BaseFragment[] mFragments = new BaseFragment[] {new DealAllFragment(),
				new DealIncomeFragment(), new DealPayFragment()};
		return mFragments;
	}

	@Override
	public void setTabContent(HBTabView headPanel) {
		headPanel.setContentView(R.array.deal);
	}

	@Override
	public void setFragmentContent(SlideViewPageAdapter adapter) {
		adapter.setFragments(createFragments());
		// Only the first tab is refreshed at start; the income and pay tabs fetch when their own
		// refreshView runs with an empty list.
		adapter.refreshViewByIndex(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WalletApplication.getApplication(this).DeleteAcitivity("DealFragmentActivity");
	}

}
