/*
 * Avatar version of the circle image view: setUrl loads a URL with the app's default
 * memory-and-disk cache options, and both setters return the view so calls can chain.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.util.AttributeSet;

import com.valdafen.houbankfinance.utils.ImageManager;

/**
 * 用户头像：圆形图片，按地址加载.
 */
public class AvatarView extends HBCircleImageView {

	public AvatarView(Context context) {
		super(context);
	}

	public AvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AvatarView setUrl(String url) {
		setUrl(url, ImageManager.UNIVERSAL_IMAGE_LOADER_OPTION_DEFAULT);
		return this;
	}

	public AvatarView isShowStrokeAble(boolean show) {
		setShowStroke(show);
		return this;
	}
}
