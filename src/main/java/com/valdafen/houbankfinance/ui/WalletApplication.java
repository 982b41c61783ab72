/*
 * Process-wide setup: onCreate publishes the instance in the static field app, initializes
 * logging, images, the SQLCipher native libraries, FMAgent and the crash handler, and then reads
 * the package version. The class also keeps a name-keyed registry of activities that they add to
 * and remove from themselves. finishAll and resetActivity walk a copy of the registry's keys and
 * call finish() on each chosen entry.
 */
package com.valdafen.houbankfinance.ui;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import cn.fraudmetrix.android.FMAgent;

import com.valdafen.houbankfinance.ui.account.LoginActivity;
import com.valdafen.houbankfinance.utils.CrashHandler;
import com.valdafen.houbankfinance.utils.ImageManager;
import com.valdafen.houbankfinance.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

public class WalletApplication extends Application {
	private static WalletApplication sharedInstance;

	private String versionName;
	private int versionCode;

	public Map<String, Object> mActivitys;
	public static WalletApplication app = null;

	public Activity activity;

	@Override
	public void onCreate() {
		// The instance is published before super.onCreate and before any library setup runs.
		app = this;
		super.onCreate();
		Log.initialize(this);
		ImageManager.initialize(this);
		SQLiteDatabase.loadLibs(getApplicationContext());
		// The registry exists only from here on. Application.onCreate runs before any activity is
		// created, so addActivity calls from activities find it ready.
		mActivitys = new HashMap<String, Object>();
		FMAgent.init(this.getApplicationContext(), true);
		CrashHandler.getInstance().init(this); 
		loadVersionInfo();
	}

	/**
	 * If the lookup throws, versionName stays null and versionCode stays 0.
	 */
	private void loadVersionInfo() {
		PackageManager pm = getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(getPackageName(), 0);
			versionName = pi.versionName;
			versionCode = pi.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Using a key that is already present replaces the earlier object, so a second MainActivity
	 * overwrites the first entry.
	 */
	public void addActivity(String key, Object obj) {
		mActivitys.put(key, obj);
	}

	/**
	 * 获取Application
	 * 
	 * @param activity
	 * @return WalletApplication
	 */
	public static WalletApplication getApplication(Activity activity) {
		// sharedInstance is not assigned anywhere in this class, so the result comes from
		// activity.getApplication() cast to this type.
		return sharedInstance == null ? (WalletApplication) activity
				.getApplication() : sharedInstance;

	}

	public void DeleteAcitivity(String key) {
		mActivitys.remove(key);
	}

	/**
	 * 结束所有已登记的activity
	 */
	public void finishAll() {
		// The keys are copied into a list so that the loop does not iterate the map's live key
		// set.
		Set<String> keys = mActivitys.keySet();
		ArrayList<String> keysList = new ArrayList<String>();
		keysList.addAll(keys);
		for (String key : keysList) {
			if (mActivitys.get(key) instanceof Activity) {
				((Activity) mActivitys.get(key)).finish();
			} else
				((FragmentActivity) mActivitys.get(key)).finish();
		}

	}

	/**
	 * 结束除MainActivity和LoginActivity外所有已登记的activity
	 */
	public void resetActivity() {
		Set<String> keys = mActivitys.keySet();
		ArrayList<String> keysList = new ArrayList<String>();
		keysList.addAll(keys);
		for (String key : keysList) {
			// Entries that are MainActivity or LoginActivity instances are skipped. Every other
			// entry is finished and left in the map.
			if (mActivitys.get(key) instanceof MainActivity) {

			} else if (mActivitys.get(key) instanceof LoginActivity) {

			} else {
				if (mActivitys.get(key) instanceof Activity) {
					((Activity) mActivitys.get(key)).finish();
				} else
					((FragmentActivity) mActivitys.get(key)).finish();
			}
		}

	}

	/**
	 * @return versionName
	 */
	public String getVersionName() {
		return versionName;
	}

	/**
	 * @return versionCode
	 */
	public int getVersionCode() {
		return versionCode;
	}

}
