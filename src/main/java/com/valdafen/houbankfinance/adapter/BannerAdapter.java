/*
 * Pages a ViewPager through a list of prebuilt views: instantiateItem adds a page's view to the
 * container and returns that same view as the page key, and destroyItem removes it again.
 */
package com.valdafen.houbankfinance.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Banner 轮播页适配器：每页就是列表里的一个视图. 列表由 HBBannerView 持有并整体替换，
 * 所以 getItemPosition 返回 POSITION_NONE，刷新时所有页面重新生成.
 */
public class BannerAdapter extends PagerAdapter {

    /**
     * Kept by reference, and getCount reads its size live, so the pager sees changes to it only
     * after notifyDataSetChanged.
     */
    private List<View> views;

    public BannerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on each
        // notifyDataSetChanged instead of keeping any old page.
        return POSITION_NONE;
    }
}
