/*
 * Keeps the banner's dot indicator in step with its pager: each selected page lights the dot at
 * that position, and scroll progress and state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.valdafen.houbankfinance.views.HBBannerView;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final HBBannerView view;
	
	public BannerPageChangeListener(HBBannerView view)
	{
		this.view=view;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		HBBannerView.getDotView(view).setDotLight(position);
	}

}
