/*
 * STAND-IN for the outside payment app's callback interface (com.yintong.android.app, AIDL, which
 * no registry serves): the client registers one with IPayService.registerCallback so the payment
 * app can reach back to it. The stand-in service (PayServiceStandIn) shows no screens and never
 * calls back, so the interface holds no method of its own.
 */
package com.yintong.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteServiceCallback extends IInterface {

	abstract class Stub extends Binder implements IRemoteServiceCallback {

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
