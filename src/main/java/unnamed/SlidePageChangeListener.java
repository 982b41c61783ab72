/*
 * Keeps the tab strip in step with the pager: when a page is selected, the tab at the same index
 * is checked and the adapter refreshes that page's view. The scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity;

/**
 * 页卡切换
 */
public class SlidePageChangeListener implements OnPageChangeListener {
	// 启动activity
	final BaseSlideFragmentActivity activity;

	public SlidePageChangeListener(final BaseSlideFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		BaseSlideFragmentActivity.getTabView(activity).setCheckViewByIndex(position);// 移动滑动条
		BaseSlideFragmentActivity.getPageAdapter(activity).refreshViewByIndex(position);
	}

}
