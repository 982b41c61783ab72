/*
 * Wraps one Toast with a custom layout and reuses it for every message, restyling its text view
 * through AQuery before each show. String variants silently drop null or empty messages; the
 * resource-id variants always show. success(int) alone uses lock_grey text on bg_toast_done. Every
 * other variant uses white text on bg_toast.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.valdafen.houbankfinance.R;

/**
 * 统一定制的toast
 * 
 */
public class HBToast {
	public HBToast(Context context) {
		View bgView = LayoutInflater.from(context).inflate(R.layout.view_hb_toast, null);
		toast = new Toast(context);
		toast.setView(bgView);
		toast.setDuration(Toast.LENGTH_SHORT);
		// AQuery is bound to the inflated layout, so id() lookups find tv_tab_item inside it.
		query = new AQuery(bgView);
	}

	public void success(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			query.id(R.id.tv_tab_item).text(msg).textColor(query.getContext().getResources().getColor(R.color.white));
			query.background(R.drawable.bg_toast);
			toast.show();
		}
	}

	public void topToast(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			query.id(R.id.tv_tab_item).text(msg).textColor(query.getContext().getResources().getColor(R.color.white));
			query.background(R.drawable.bg_toast);
			// Gravity is set on the shared toast and never reset. Every later show from this
			// instance keeps the centered position with a y offset of -100.
			toast.setGravity(Gravity.CENTER, 0, -100);
			toast.show();
		}
	}

	public void success(int resId) {
		query.id(R.id.tv_tab_item).text(resId).textColor(query.getContext().getResources().getColor(R.color.lock_grey));
		query.background(R.drawable.bg_toast_done);
		toast.show();
	}

	public void fail(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			query.id(R.id.tv_tab_item).text(msg).textColor(query.getContext().getResources().getColor(R.color.white));
			query.background(R.drawable.bg_toast);
			toast.show();
		}
	}

	public void fail(int resId) {
		query.id(R.id.tv_tab_item).text(resId).textColor(query.getContext().getResources().getColor(R.color.white));
		query.background(R.drawable.bg_toast);
		toast.show();
	}

	private Toast toast = null;
	private AQuery query = null;
}
