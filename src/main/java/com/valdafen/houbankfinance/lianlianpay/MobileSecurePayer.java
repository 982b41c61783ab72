package com.valdafen.houbankfinance.lianlianpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.yintong.android.app.IPayService;
import com.yintong.android.app.IRemoteServiceCallback;

import unnamed.PayServiceConnection;
import unnamed.ServicePayTask;

/**
 * 连连支付: binds the payment app's service (IPayService) and pays one order on a worker thread.
 * The service's result text reaches the handler as a message with the caller's "what".
 */
public class MobileSecurePayer {

	/**
	 * ServicePayTask waits on it until PayServiceConnection has set payService.
	 */
	public final Object lock = new Object();

	/**
	 * package of the payment app that holds IPayService
	 */
	private static final String PAY_SERVICE_PACKAGE = "com.yintong.android.app";

	public IPayService payService = null;

	public boolean paying = false;

	public Activity context = null;

	private ServiceConnection mConnection = new PayServiceConnection(this);

	/**
	 * Registered with the service for the time of a payment.
	 */
	private IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {
	};

	public static IRemoteServiceCallback getCallback(MobileSecurePayer payer) {
		return payer.mCallback;
	}

	public static ServiceConnection getConnection(MobileSecurePayer payer) {
		return payer.mConnection;
	}

	/**
	 * @param strOrderInfo
	 *            订单内容
	 * @param callback
	 *            结果处理 handler
	 * @param myWhat
	 *            结果消息的 what
	 * @param activity
	 *            发起支付的页面
	 * @param isTestMode
	 *            测试环境
	 * @return false while this payer is still paying
	 */
	public boolean pay(String strOrderInfo, Handler callback, int myWhat, Activity activity, boolean isTestMode) {
		if (paying) {
			return false;
		}
		paying = true;
		context = activity;
		// ServicePayTask unbinds after each payment, so every payment binds again.
		Intent intent = new Intent(IPayService.class.getName());
		// a service intent must name its package (the payment app's)
		intent.setPackage(PAY_SERVICE_PACKAGE);
		context.getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
		new Thread(new ServicePayTask(this, strOrderInfo, myWhat, callback)).start();
		return true;
	}
}
