/*
 * A GridView that measures itself tall enough to show every item, for use inside a scrolling
 * parent.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义子类Gridview
 * 
 */
public class HBGridView extends GridView {

    public HBGridView(Context context) {
        super(context);
    }

    public HBGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits, so
     * the largest size it can hold is 30 bits wide.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大可用高度测量，使所有子项都展开显示
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
