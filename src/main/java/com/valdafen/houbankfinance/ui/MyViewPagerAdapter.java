/*
 * Supplies the three pages of the main ViewPager: finance, account and more. Each fragment is
 * created on its first getItem call and kept in a field, so later calls for the same position
 * return the same instance. Titles come from string resources through the stored context.
 */
package com.valdafen.houbankfinance.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.more.MoreFragment;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

	private Context context;

	private HBFinancialFragment financialFragment;

	private MoreFragment moreFragment;
	private HBMeFragment meFragment;


	/**
	 * Positions outside 0 to 2 return null.
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		switch (position) {
		case 0:
			title = context.getString(R.string.tab_invest);
			break;
		case 1:
			title = context.getString(R.string.tab_me);
			break;
		case 2:
			title = context.getString(R.string.tab_more);
			break;
		default:
			break;
		}
		return title;
	}

	public MyViewPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	/**
	 * Positions outside 0 to 2 return null. The cached fields mean that direct calls, such as the
	 * one in MainActivity.onResume, return the instance this adapter created earlier.
	 */
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			if (financialFragment == null) {
				financialFragment = new HBFinancialFragment();
			}
			fragment = financialFragment;
			break;
		case 1:
			if (meFragment == null) {
				meFragment = new HBMeFragment();
			}
			fragment = meFragment;
			break;
		case 2:
			if (moreFragment == null) {
				moreFragment = new MoreFragment();
			}
			fragment = moreFragment;
			break;
		default:
			break;
		}
		return fragment;
	}

	public int getCount() {
		return 3;
	}

	/**
	 * POSITION_UNCHANGED keeps notifyDataSetChanged from moving or removing any page.
	 */
	public int getItemPosition(Object object) {
		return POSITION_UNCHANGED;
	}

	/**
	 * Because super is not called, FragmentPagerAdapter never detaches the fragment.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 不销毁页面, 保留已创建的fragment
	}

}
