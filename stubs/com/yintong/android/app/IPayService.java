/*
 * STAND-IN for the outside payment app's service interface (com.yintong.android.app.IPayService,
 * an AIDL interface of the payment app, which no registry serves). It holds only what the app's
 * lianlianpay.MobileSecurePayer and its helpers call: Stub.asInterface, registerCallback, pay and
 * unregisterCallback. There is no payment app on this machine: asInterface hands back the binder
 * itself when it is an IPayService (a test may bind its own), and otherwise the stand-in
 * PayServiceStandIn, which answers every order unpaid unless a test calls
 * PayServiceStandIn.setPaid(true).
 */
package com.yintong.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPayService extends IInterface {

	/**
	 * Pays the order described by orderInfo and answers the payment app's result as JSON text
	 * (ret_code "0000" when paid).
	 */
	String pay(String orderInfo) throws RemoteException;

	void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

	void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

	abstract class Stub extends Binder implements IPayService {

		/**
		 * The binder itself when it is an IPayService, else the unpaid stand-in (the binder
		 * Robolectric hands to a connection for an unknown service is null).
		 */
		public static IPayService asInterface(IBinder binder) {
			if (binder instanceof IPayService) {
				return (IPayService) binder;
			}
			return PayServiceStandIn.getInstance();
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
