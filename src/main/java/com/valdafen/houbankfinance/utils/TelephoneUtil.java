/*
 * Opens the phone dialer with a number by starting an ACTION_VIEW intent on a "tel:" URI. If the
 * context is one of the two base activity types, it is first marked with setOutFromApp(true).
 */
package com.valdafen.houbankfinance.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valdafen.houbankfinance.base.BaseActivity;
import com.valdafen.houbankfinance.base.BaseFragmentActivity;

/**
 * 打开系统打电话应用
 */
public class TelephoneUtil {
	public static void call(Context context, String phoneNumber) {
		Log.d("TelephoneUtil", "TelephoneUtil call context = "+context +" , "+context.getClass());
		if (context instanceof BaseActivity) {
			((BaseActivity) context).setOutFromApp(true);
		}
		if (context instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) context).setOutFromApp(true);
		}

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("tel:" + phoneNumber));
		context.startActivity(intent);
	}

}
