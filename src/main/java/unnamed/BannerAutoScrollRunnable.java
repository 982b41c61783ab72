/*
 * Moves the banner's pager forward by one page, wrapping from the last page to the first, then
 * posts the banner's auto-switch task again to run 4000 ms later.
 */
package unnamed;

import com.valdafen.houbankfinance.views.HBBannerView;

public class BannerAutoScrollRunnable implements Runnable{
	
	final HBBannerView view;
	
	public BannerAutoScrollRunnable(HBBannerView view)
	{
		this.view=view;
	}

	@Override
	public void run() {
		if(HBBannerView.getViews(view).size() > 1){ //只有图片数大于1时才滚动
			int page = HBBannerView.getViewPager(view).getCurrentItem();
      		if(page == HBBannerView.getViews(view).size() - 1){ //如果当前是倒数第一个, 设置为第一个
      		    HBBannerView.getViewPager(view).setCurrentItem(0);
      		}else{
      		    HBBannerView.getViewPager(view).setCurrentItem(page + 1); //否则, 显示下一个
      		}
			// The reschedule is inside the size check, so a banner with one image or none stops
			// the cycle after this run.
			HBBannerView.getHandler(view).postDelayed(HBBannerView.getAutoSwitchTask(view), 4000L);
		}
	}

}
