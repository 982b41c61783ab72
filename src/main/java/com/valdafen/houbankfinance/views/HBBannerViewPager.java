/*
 * A ViewPager whose internal scroller can be swapped by reflection for a FixedSpeedScroller, so
 * that page changes take a set duration.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import java.lang.reflect.Field;

public class HBBannerViewPager extends ViewPager {

    public HBBannerViewPager(Context context) {
        super(context);
    }

    public HBBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置自动播放时 表成切换的速度
     */
    public void setAutoScrollDuration(int duration){

        try {
            // This relies on ViewPager's private field being named mScroller; if the field is
            // missing, the exception is printed and the default scroller stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(getContext(),
                    new AccelerateInterpolator());
            mField.set(this, mScroller);
            // Setting the duration after installing the scroller still works, because
            // FixedSpeedScroller reads its duration on each startScroll.
            mScroller.setmDuration(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
