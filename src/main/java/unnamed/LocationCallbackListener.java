/*
 * Location listener that is also a TimerTask wrapping one LocationAjaxCallback. Location updates
 * and provider enablement are passed on, together with that callback, to static methods of its
 * class. Status and disable events are only logged, and a timer run hands the callback to another
 * static method.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.androidquery.callback.LocationAjaxCallback;
import com.androidquery.util.AQUtility;

import java.util.TimerTask;

/**
 * 定位监听者
 */
public class LocationCallbackListener extends TimerTask implements
		LocationListener {
	// 当前封装的callback对象
	final LocationAjaxCallback callback;

	private LocationCallbackListener(LocationAjaxCallback callback) {
		super();
		this.callback = callback;
	}

	public LocationCallbackListener(LocationAjaxCallback callback, LocationCallbackListener unused) {
		this(callback);
	}

	@Override
	public void onLocationChanged(Location location) {
		AQUtility.debug("changed", location);
		LocationAjaxCallback.a(callback, location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		AQUtility.debug("onStatusChanged");
	}

	@Override
	public void onProviderEnabled(String provider) {
		AQUtility.debug("onProviderEnabled");

		LocationAjaxCallback.a(callback, LocationAjaxCallback.a(callback));
		// Unregisters this listener with removeUpdates right after the provider is enabled, so no
		// further location events reach it.
		LocationAjaxCallback.b(callback).removeUpdates(this);

	}

	@Override
	public void onProviderDisabled(String provider) {
		AQUtility.debug("onProviderDisabled");
	}

	@Override
	public void run() {
		LocationAjaxCallback.c(callback);
	}
}
