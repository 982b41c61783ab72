/*
 * Closes the Activity it was registered from when the broadcast arrives. The receiver must get an
 * Activity as its Context, since onReceive casts the Context to Activity.
 */
package com.valdafen.houbankfinance.resever;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyRegisterSuccessReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Activity registerActivity=((Activity) context);
		registerActivity.finish();
	}

}
