package unnamed;

import com.valdafen.houbankfinance.download.Downloader;
import com.valdafen.houbankfinance.download.Downloader.DownloadListener;

import java.util.TimerTask;

/**
 * 监听下载文件的大小
 */
public class DownloadProgressTimerTask extends TimerTask {
	// 需要下载的文件大小
	final int total;
	// 下载器
	final Downloader downloader;
	// 下载监听者
	final DownloadListener listener;

	/**
	 * 构造方法
	 * 
	 * @param downloader
	 *            下载器
	 * @param total
	 *            需要下载的文件大小
	 * @param listener
	 *            下载监听者
	 */
	public DownloadProgressTimerTask(Downloader downloader, int total,
			DownloadListener listener) {
		super();
		this.downloader = downloader;
		this.total = total;
		this.listener = listener;
	}

	/**
	 * Integer percent: 512 of 2048 bytes gives 25. total must be nonzero; bytes times 100 is
	 * computed as a long.
	 */
	@Override
	public void run() {
		// 已下载百分比
		int percent = (int) ((long) Downloader.getDownloadedBytes(downloader) * 100 / total);
		// 获取下载百分比
		listener.update(percent);
		// Stops the timer so no further updates follow.
		if (percent >= 100) {
			// 下载完成
			Downloader.getTimer(downloader).cancel();
		}
	}

}
