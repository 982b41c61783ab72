package com.valdafen.houbankfinance.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.utils.BackgroundExecutor;

import unnamed.DownloadDoneNotifier;
import unnamed.DownloadProgressNotifier;
import unnamed.DownloadTask;

/**
 * 
 * <p>
 * Title:DownLoadService
 * </p>
 * <p>
 * Description: down load file service
 * </p>
 */
@SuppressWarnings("deprecation")
public class DownLoadService extends Service {
	/**
	 * intent extra key of the download URL
	 */
	public static final String EXTRA_URL_TAG = "EXTRA_URL_TAG";
	/**
	 * MIME type of an APK file
	 */
	public static final String APPLICATION_VND_ANDROID_PACKAGE_ARCHIVE = "application/vnd.android.package-archive";
	/**
	 * noitfication id
	 */
	public static final int NOTIFICATION_ID = 1;
	/**
	 * download finish progress bar value is 100.
	 */
	public static final int DOWNLOAD_FINISHED = 100;

	/**
	 * context
	 */
	private Context context;
	/**
	 * flag
	 */
	private boolean downloading;
	/**
	 * download URL
	 */
	private String downloadUrl;
	/**
	 * main handler
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * system notification
	 */
	private Notification notification;
	/**
	 * notification manager
	 */
	private NotificationManager notificationManager;

	/**
	 * accessors used by the background download tasks
	 */
	public static String getDownloadUrl(DownLoadService service) {
		return service.downloadUrl;
	}

	public static void pushProgress(DownLoadService service, float progressValue) {
		service.updateProgress(progressValue);
	}

	public static void pushState(DownLoadService service, int state) {
		service.updateState(state);
	}

	public static boolean setDownloading(DownLoadService service, boolean downloading) {
		service.downloading = downloading;
		return downloading;
	}

	public static Context getContext(DownLoadService service) {
		return service.context;
	}

	public static Intent getInstallIntent(DownLoadService service) {
		return service.createInstallIntent();
	}

	public static Notification getNotification(DownLoadService service) {
		return service.notification;
	}

	public static NotificationManager getNotificationManager(DownLoadService service) {
		return service.notificationManager;
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		context = this.getApplicationContext();
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.splash,
				getString(R.string.download_notification_content),
				System.currentTimeMillis());
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = 64;
		downloading = false;
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!downloading && intent != null) {
			downloadUrl = intent.getStringExtra(EXTRA_URL_TAG);
			BackgroundExecutor.execute(new DownloadTask(this, "notification", 0, ""));
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// cancel all task
		BackgroundExecutor.cancelAll("notification", true);
		// cancel notification
		notificationManager.cancel(NOTIFICATION_ID);
	}

	/**
	 * progress bar listener
	 * @param progressValue
	 *            progress value
	 */
	private void updateProgress(float progressValue) {
		mainHandler.post(new DownloadProgressNotifier(this, progressValue));
	}

	/**
	 * posts the download state to the main thread
	 * @param state
	 *            download state
	 */
	private void updateState(int state) {
		mainHandler.post(new DownloadDoneNotifier(this, state));
	}

	/**
	 * creates the intent that installs the downloaded APK
	 * @return install intent
	 */
	private Intent createInstallIntent() {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri apkFileUri = Uri.fromFile(new Downloader(getApplicationContext()).getApkFile());
		intent.setDataAndType(apkFileUri, APPLICATION_VND_ANDROID_PACKAGE_ARCHIVE);
		return intent;
	}
}
