/*
 * Serves three welcome pages to a FragmentPagerAdapter, creating each fragment lazily in getItem
 * and caching it in pages. instantiateItem writes back whatever fragment the FragmentManager hands
 * out, which after a restore can be a re-created one, so pages holds the fragments actually on
 * screen.
 */
package com.valdafen.houbankfinance.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valdafen.houbankfinance.base.BaseFirstWelcomeFragment;
import com.valdafen.houbankfinance.ui.firswecome.FirstWelcomeSecond;
import com.valdafen.houbankfinance.ui.firswecome.FirstWelcomeThird;

/**
 * 引导页适配器：三页，对应引导页上的三个圆点. 第一页没有自己的视图，只露出后面的 GuideView；
 * 第二、三页是 FirstWelcomeSecond、FirstWelcomeThird.
 * 每页只创建一次，getItem 总是返回同一个实例，翻页监听器才能对显示中的页面调用 onAnimationStart.
 */
public class FirstWelcomeViewAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Its length fixes getCount at 3: index 0 is a plain BaseFirstWelcomeFragment, and 1 and 2 are
     * the subclasses.
     */
    private BaseFirstWelcomeFragment[] pages = new BaseFirstWelcomeFragment[3];

    public FirstWelcomeViewAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            switch (position) {
            case 0:
                pages[position] = new BaseFirstWelcomeFragment();
                break;
            case 1:
                pages[position] = new FirstWelcomeSecond();
                break;
            // Every position other than 0 and 1 ends here, and with getCount at 3 that is only
            // position 2.
            default:
                pages[position] = new FirstWelcomeThird();
                break;
            }
        }
        return pages[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The superclass may return a fragment it already holds without calling getItem, so the
        // cache is refreshed here.
        pages[position] = (BaseFirstWelcomeFragment) item;
        return item;
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
