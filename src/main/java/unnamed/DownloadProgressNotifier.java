/*
 * Runnable that rewrites the service's notification for one progress value and reposts it as id 1.
 * At 100 or above it shows the finished text, links to the install intent and clears the
 * downloading flag. Below 100 it shows the in-progress text with the percentage.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.download.DownLoadService;

/**
 * 通知栏显示当前下载进度
 */
public class DownloadProgressNotifier implements Runnable {
	// 下载服务
	final DownLoadService service;
	// 进度
	final float progress;

	public DownloadProgressNotifier(final DownLoadService service, float progress) {
		this.service = service;
		this.progress = progress;
	}

	/**
	 * A progress of 37 takes the else branch, and because the float is concatenated directly the
	 * text ends in 37.0%. A value of 100 or more never shows a percentage.
	 */
	@Override
	public void run() {
		// 当前下载进度
		if (progress >= 100) {
			// 下载完成
			DownLoadService.getNotification(service).setLatestEventInfo(DownLoadService.getContext(service),
					service.getString(R.string.app_name), service.getString(R.string.notification_down_ok),
					PendingIntent.getActivity(DownLoadService.getContext(service), 0,
							DownLoadService.getInstallIntent(service), 0));
			DownLoadService.setDownloading(service, false);
		} else {
			// 下载中
			DownLoadService.getNotification(service).setLatestEventInfo(DownLoadService.getContext(service),
					service.getString(R.string.app_name), service.getString(R.string.notification_down_ing) + progress + "%",
					PendingIntent.getActivity(DownLoadService.getContext(service), 0, new Intent(),
							0));
		}
		DownLoadService.getNotificationManager(service).notify(1, DownLoadService.getNotification(service));
	}
}
