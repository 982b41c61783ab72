/*
 * Supplies the third welcome page by inflating its own layout; unlike the second page, it does not
 * override the start-animation hook, so it keeps whatever the base fragment does there.
 */
package com.valdafen.houbankfinance.ui.firswecome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFirstWelcomeFragment;

public class FirstWelcomeThird extends BaseFirstWelcomeFragment {
	/**
	 * Both fields are only ever set by their initializers here.
	 */
	private int pageIndex = 0;
	private boolean animationEnabled = true;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.include_first_welcome_item_page_3, null);
		return root;
	}
}
