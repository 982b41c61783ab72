/*
 * A row of dot images for a banner pager. One dot is shown per page, and only the dot at the
 * selected index uses the light drawable.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdafen.houbankfinance.R;

public class HBBannerDot extends LinearLayout {

    private Context context;

    public HBBannerDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The dots are appended to any existing children, so call resetDot first when rebuilding. A
     * size of 1 adds no dots, and 0 adds none.
     */
    public void setDot(int size) {
        if (size != 1) {
            for(int i = 0; i < size; i++) {
                this.addView(getDotView());
            }
            setDotLight(0);
        }
    }

    public void setDotLight(int index) {
        int len = this.getChildCount();
        for (int i = 0; i < len; i++) {
            // Every child is cast to ImageView, so the dot layout's root must be an ImageView.
            if (index == i) {
                ((ImageView) this.getChildAt(i)).setImageResource(R.drawable.banner_light);
            } else {
                ((ImageView) this.getChildAt(i)).setImageResource(R.drawable.banner_dark);
            }
        }
    }

    private View getDotView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.dot, null);
    }

    public void resetDot() {
        this.removeAllViews();
    }

}
