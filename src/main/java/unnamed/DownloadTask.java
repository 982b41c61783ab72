/*
 * Executor task that downloads the service's URL with a blocking call, reports progress through a
 * DownloadProgressListener bound to this task, then hands the integer result to the service.
 */
package unnamed;

import com.valdafen.houbankfinance.download.DownLoadService;
import com.valdafen.houbankfinance.download.Downloader;
import com.valdafen.houbankfinance.utils.BackgroundExecutor.Task;

/**
 * 真正执行下载任务的线程
 */
public class DownloadTask extends Task {
	// 下载服务
	final DownLoadService service;

	public DownloadTask(final DownLoadService service, String id, int priority,
			String key) {
		super(id, priority, key);
		this.service = service;
	}

	@Override
	public void execute() {
		// Marked busy before the blocking downFile call, so the flag covers the whole transfer.
		DownLoadService.setDownloading(service, true);
		int result = new Downloader(DownLoadService.getContext(service)).downFile(
				DownLoadService.getDownloadUrl(service), new DownloadProgressListener(this));
		DownLoadService.pushState(service, result);
	}
}
