/*
 * Adapter that receives integer percentages from the downloader and pushes each one to the service
 * owned by the task it was created with.
 */
package unnamed;

import com.valdafen.houbankfinance.download.DownLoadService;
import com.valdafen.houbankfinance.download.Downloader.DownloadListener;

/**
 * *监听该服务 当前下载进度
 */
class DownloadProgressListener implements DownloadListener {
	// download task
	final DownloadTask task;

	DownloadProgressListener(DownloadTask task) {
		this.task = task;
	}

	@Override
	public void update(int percent) {
		DownLoadService.pushProgress(task.service, percent);
	}
}
