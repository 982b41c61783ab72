package com.valdafen.houbankfinance.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager$OnPageChangeListener;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.views.HBTabView;
import com.valdafen.houbankfinance.views.HBTabView$OnCheckedListener;

import unnamed.SlidePageChangeListener;
import unnamed.TabCheckedListener;

/**
 * Tab bar over a ViewPager of fragments. The layout is always layout_slide_view_pager.
 */
public abstract class BaseSlideFragmentActivity extends BaseFragmentActivity {
	private ViewPager viewPager;
	private HBTabView tabView;
	private BaseSlideFragmentActivity$SlideViewPageAdapter pageAdapter;

	public static HBTabView getTabView(BaseSlideFragmentActivity activity) {
		return activity.tabView;
	}

	public static BaseSlideFragmentActivity$SlideViewPageAdapter getPageAdapter(BaseSlideFragmentActivity activity) {
		return activity.pageAdapter;
	}

	@Override
	public void contentView() {
		setContentView(R.layout.layout_slide_view_pager);
	}

	public abstract void setTabContent(HBTabView tabView);

	public abstract void setFragmentContent(BaseSlideFragmentActivity$SlideViewPageAdapter adapter);

	public String getCurrentPageTitle() {
		return this.tabView.getCurrentTitle(viewPager.getCurrentItem());
	}

	/* (non-Javadoc)
	 * @see com.valdafen.houbankfinance.base.BaseFragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate has set the layout, so the views can be found. setTabContent
		// gets the tab view only once it is assigned here.
		initContext();
		this.setTabContent(tabView);

	}

	private ViewPager$OnPageChangeListener pageChangeListener = new SlidePageChangeListener(this);

	private HBTabView$OnCheckedListener tabCheckedListener = new TabCheckedListener(this);

	private void initContext() {
		this.tabView = (HBTabView) getView(R.id.title_tab_view);
		this.viewPager = (ViewPager) getView(R.id.view_pager);
		this.pageAdapter = new BaseSlideFragmentActivity$SlideViewPageAdapter(this, getSupportFragmentManager());
		// Fragments must be supplied before the adapter is attached, since getCount reads the
		// array.
		this.setFragmentContent(pageAdapter);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		tabView.setOnCheckedLinstener(tabCheckedListener);
	}

	public void setCurrentPage(int index) {
		// Selecting the current page does not change the page, so that page's fragment is
		// refreshed instead.
		if (index == viewPager.getCurrentItem()) {
			pageAdapter.refreshViewByIndex(index);
		}
		viewPager.setCurrentItem(index);
	}
}
