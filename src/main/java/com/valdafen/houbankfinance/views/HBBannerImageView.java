/*
 * An ImageView that loads a remote image through Universal Image Loader with the app's default
 * options. It can set its own height to a fixed 640:240 ratio of a given width.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdafen.houbankfinance.utils.ImageManager;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HBBannerImageView extends ImageView {

    public HBBannerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setUrl(String url) {
        ImageLoader.getInstance().displayImage(url, HBBannerImageView.this, ImageManager.UNIVERSAL_IMAGE_LOADER_OPTION_DEFAULT);
    }

    public void setInitHeight(int width) {
        // For example, a width of 1080 gives 1080 × 240 / 640 = 405.
        int height = width * 240 / 640;
        ViewGroup.LayoutParams para = this.getLayoutParams();
        // The view must already have RelativeLayout.LayoutParams; a different parent type makes
        // this cast throw ClassCastException.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) para;
        params.height =  height;
        this.setLayoutParams(params);
    }
}
