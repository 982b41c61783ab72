package com.valdafen.houbankfinance.lianlianpay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连连支付结果处理: reads the payment app's answer (JSON text with ret_code and ret_msg) that
 * MobileSecurePayer posts, and reports it through PayCallback. ret_code "0000" is a paid order.
 */
public class PayHandlerHelp extends Handler {

	public static final String RET_CODE_SUCCESS = "0000";

	public interface PayCallback {
		void successPay();
		void failPay(String msg);
	}

	private PayCallback callback;

	public PayHandlerHelp(PayCallback callback) {
		super(Looper.getMainLooper());
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		String strRet = (String) msg.obj;
		BaseHelper.log("PayHandlerHelp", "支付结果：" + strRet);
		try {
			JSONObject objContent = new JSONObject(strRet);
			String retCode = objContent.optString("ret_code");
			String retMsg = objContent.optString("ret_msg");
			if (RET_CODE_SUCCESS.equals(retCode)) {
				callback.successPay();
			} else {
				callback.failPay(TextUtils.isEmpty(retMsg) ? strRet : retMsg);
			}
		} catch (JSONException e) {
			// not an answer of the payment app (e.g. the text of an exception)
			callback.failPay(strRet);
		}
	}
}
