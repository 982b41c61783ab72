/*
 * Tabbed activity that pairs an HBTabView with a ViewPager of fragments. The base onCreate calls
 * contentView, so the fixed pager layout exists before initTabsAndPager looks up the tab view and
 * pager. The subclass fills the page adapter in setFragmentContent and the tabs in setTabContent,
 * in that order, while page changes and tab checks go to listeners built on this activity.
 */
package com.valdafen.houbankfinance.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.views.HBTabView;

import unnamed.SlidePageChangeListener;
import unnamed.TabCheckedListener;

public abstract class BaseSlideFragmentActivity extends BaseFragmentActivity {
	private ViewPager viewPager;
	private HBTabView tabView;
	private SlideViewPageAdapter pageAdapter;

	public static HBTabView getTabView(BaseSlideFragmentActivity activity) {
		return activity.tabView;
	}

	public static SlideViewPageAdapter getPageAdapter(BaseSlideFragmentActivity activity) {
		return activity.pageAdapter;
	}

	@Override
	public void contentView() {
		// Subclasses share this fixed layout, which holds title_tab_view and view_pager.
		setContentView(R.layout.layout_slide_view_pager);
	}

	public abstract void setTabContent(HBTabView tabView);

	public abstract void setFragmentContent(SlideViewPageAdapter adapter);

	public String getCurrentPageTitle() {
		return this.tabView.getCurrentTitle(viewPager.getCurrentItem());
	}

	/* (non-Javadoc)
	 * @see com.valdafen.houbankfinance.base.BaseFragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTabsAndPager();
		this.setTabContent(tabView);

	}

	private ViewPager.OnPageChangeListener pageChangeListener = new SlidePageChangeListener(this);

	private HBTabView.OnCheckedListener tabCheckedListener = new TabCheckedListener(this);

	private void initTabsAndPager() {
		this.tabView = (HBTabView) getView(R.id.title_tab_view);
		this.viewPager = (ViewPager) getView(R.id.view_pager);
		this.pageAdapter = new SlideViewPageAdapter(this, getSupportFragmentManager());
		// Runs before the adapter is attached because getCount reads the fragments array, which
		// the subclass must supply through setFragments here.
		this.setFragmentContent(pageAdapter);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		tabView.setOnCheckedLinstener(tabCheckedListener);
	}

	public void setCurrentPage(int index) {
		// Choosing the tab already shown refreshes that fragment directly; any other index only
		// moves the pager.
		if (index == viewPager.getCurrentItem()) {
			pageAdapter.refreshViewByIndex(index);
		}
		viewPager.setCurrentItem(index);
	}

	public static class SlideViewPageAdapter extends FragmentPagerAdapter {
		private BaseFragment[] fragments;

		final BaseSlideFragmentActivity activity;

		public SlideViewPageAdapter(BaseSlideFragmentActivity activity, FragmentManager fm) {
			super(fm);
			this.activity = activity;
		}

		public void setFragments(BaseFragment[] fragments) {
			this.fragments = fragments;
		}

		/**
		 * 刷新某个子页面 以index为KEY
		 */
		public void refreshViewByIndex(int index) {

			// Ignores calls before setFragments and any index at or past the fragment count, e.g.
			// index 3 with three fragments.
			if (fragments != null && this.getCount() > 0 && index < this.getCount()) {
				fragments[index].refreshView();
			}
		}

		/**
		 * 重置某个子页面 以index为KEY
		 * @param index
		 */
		public void resetDataByIndex(int index) {
			if (fragments != null && this.getCount() > 0 && index < this.getCount()) {
				fragments[index].resetData();
			}
		}

		@Override
		public Fragment getItem(int position) {
			return fragments[position];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		@Override
		public int getItemPosition(Object object) {	
			// Every page reports as changed, so notifyDataSetChanged makes the pager rebuild each
			// page.
			return POSITION_NONE;
		}
	}
}
