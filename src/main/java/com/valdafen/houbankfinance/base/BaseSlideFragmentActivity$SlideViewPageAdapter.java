package com.valdafen.houbankfinance.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Pager adapter over a fragment array supplied by setFragments.
 */
public class BaseSlideFragmentActivity$SlideViewPageAdapter extends FragmentPagerAdapter {
	private BaseFragment[] fragments;

	final BaseSlideFragmentActivity activity;

	public BaseSlideFragmentActivity$SlideViewPageAdapter(BaseSlideFragmentActivity activity, FragmentManager fm) {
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

		// Does nothing before setFragments, or for an index at or past the count.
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
		// Makes notifyDataSetChanged query every page again.
		return POSITION_NONE;
	}
}
