/*
 * Runnable that ends a download on the service: it clears the downloading flag, swaps in the error
 * text when the result code is non-zero, and reposts notification id 1.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.download.DownLoadService;
import com.valdafen.houbankfinance.ui.MainActivity;

/**
 * 通知栏显示当前下载结果
 */
public class DownloadDoneNotifier implements Runnable {
	// 下载服务
	final DownLoadService service;
	// 下载结果码
	final int resultCode;

	public DownloadDoneNotifier(final DownLoadService service, int resultCode) {
		this.service = service;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		// 下载结束
		DownLoadService.setDownloading(service, false);
		// A result code of 0 leaves the notification content unchanged; it is still reposted
		// below.
		if (resultCode != 0) {
			// 下载出错
			DownLoadService.getNotification(service).setLatestEventInfo(DownLoadService.getContext(service),
					service.getString(R.string.app_name), service.getString(R.string.notification_down_err),
					PendingIntent.getActivity(DownLoadService.getContext(service), 0, new Intent(DownLoadService.getContext(service),
							MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0));
		}
		// Id 1 is also used by DownloadProgressNotifier, so this replaces the progress entry
		// instead of adding a second notification.
		DownLoadService.getNotificationManager(service).notify(1, DownLoadService.getNotification(service));
	}

}
