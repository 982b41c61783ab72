/*
 * STAND-IN for the outside payment app's pay service (what IPayService.Stub.asInterface hands back
 * when no real payment app is bound; no registry serves that app). It pays nothing: every order is
 * answered unpaid (ret_code "40001", as the backend stand-in's unpaid code). Only a test's own call
 * to setPaid(true) makes it answer paid (ret_code "0000", result_pay "SUCCESS").
 */
package com.yintong.android.app;

import org.json.JSONException;
import org.json.JSONObject;

public class PayServiceStandIn extends IPayService.Stub {

	private static final PayServiceStandIn INSTANCE = new PayServiceStandIn();

	/** Unpaid unless a test sets it. */
	private static volatile boolean paid = false;

	public static PayServiceStandIn getInstance() {
		return INSTANCE;
	}

	/** For tests only: whether later orders are answered paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	public String pay(String orderInfo) {
		JSONObject result = new JSONObject();
		try {
			if (paid) {
				result.put("ret_code", "0000");
				result.put("ret_msg", "交易成功");
				result.put("result_pay", "SUCCESS");
			} else {
				result.put("ret_code", "40001");
				result.put("ret_msg", "支付未完成，订单未支付");
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return result.toString();
	}

	@Override
	public void registerCallback(IRemoteServiceCallback callback) {
	}

	@Override
	public void unregisterCallback(IRemoteServiceCallback callback) {
	}
}
