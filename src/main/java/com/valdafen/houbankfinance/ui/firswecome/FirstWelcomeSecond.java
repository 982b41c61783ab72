/*
 * Supplies the second welcome page by inflating its own layout, and keeps the start-animation hook
 * from the base fragment empty, so this page does nothing when its animation starts.
 */
package com.valdafen.houbankfinance.ui.firswecome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFirstWelcomeFragment;

/**
 * The page's content comes entirely from include_first_welcome_item_page_2.
 */
public class FirstWelcomeSecond extends BaseFirstWelcomeFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.include_first_welcome_item_page_2, null);
		return root;
	}

	@Override
	public void onAnimationStart() {

	}
}
