/*
 * Cordova plugin that the web layer calls by action name. "finance" parses a JSON string from the
 * first argument, opens the finance detail screen with its fields as extras and echoes the string
 * back. "update" logs the first argument and then, on the activity's UI thread, calls
 * getAppVersion on the host activity before reporting success. Any other action returns false, so
 * Cordova treats it as unknown.
 */
package org.apache.cordova.plugin;

import android.content.Intent;
import android.os.Bundle;

import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;
import com.valdafen.houbankfinance.ui.web.HBWebViewActivity;
import com.valdafen.houbankfinance.utils.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.LOG;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HBPlugin extends CordovaPlugin {

	private static final String TAG = "ValdaFenPlugin";

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		LOG.d(TAG, "----------" + action);

		// Returning true tells Cordova the action was handled; the reply itself arrives later
		// through callbackContext.
		if (action.equals("finance")) {
			finance(args.getString(0), callbackContext);
			return true;
		} else if (action.equals("update")) {
			// args.getString(0) throws JSONException when there is no first argument, so the
			// exception leaves execute before forward runs.
			Log.d(TAG, "message:" + args.getString(0));
			forward(callbackContext);
			return true;
		}

		return false;
	}

	/**
	 * A JSON error skips the launch and reports an error; otherwise the callback succeeds whenever
	 * info is non-empty.
	 */
	private void finance(String info, CallbackContext callbackContext) {
		try {
			// Example: {"financeName":"A","categoryId":"7","colorIndex":2} yields name "A", id
			// "7", financeType "" and color 2.
			JSONObject data = new JSONObject(info);
			String productName = data.optString("financeName");
			String productId = data.optString("categoryId");
			// Only colorIndex is required: getInt throws JSONException when it is missing or not
			// numeric, while the optString fields fall back to empty strings.
			int productType = data.getInt("colorIndex");
			Bundle bundle = new Bundle();
			// The extras reuse the JSON field names as keys.
			bundle.putSerializable("categoryId", productId);
			bundle.putSerializable("financeName", productName);
			bundle.putSerializable("financeType", data.optString("financeType"));
			bundle.putInt("colorIndex", productType);
			Intent intent = new Intent(cordova.getActivity(),
					HBFinanceDetailActivity.class);
			intent.putExtras(bundle);
			// The screen is started before any callback fires, so the web side hears of success
			// only after the launch request.
			cordova.getActivity().startActivity(intent);

		} catch (JSONException e) {
			Log.d(TAG, e.getMessage(), e);
			callbackContext.error("arguments error");
			return;
		}

		// Once parsing worked, the reply depends only on the raw string.
		if (info != null && info.length() > 0) {
			LOG.d(TAG, info);

			callbackContext.success(info);
		} else {
			callbackContext.error("arguments error");
		}
	}

	/**
	 * The host activity is cast to HBWebViewActivity, so this action expects the plugin to run
	 * inside that activity. Success is sent from inside the Runnable, after getAppVersion returns.
	 */
	private void forward(final CallbackContext callbackContext) {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((HBWebViewActivity) cordova.getActivity()).getAppVersion();
				callbackContext.success();
			}
		});
	}
}
