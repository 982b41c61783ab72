/*
 * Downloads a file over HTTP into the app's files directory under the fixed name FILE_NAME, with a
 * Timer reporting progress while bytes are copied. downFile runs the steps in order: delete any
 * old copy, open the stream with getInputStreamFromURL, then copy it with writeFile. It returns 0
 * on success and -1 on failure. getInputStreamFromURL stores the connection that writeFile reads
 * for the content length, so the two must run in that order on one instance.
 */
package com.valdafen.houbankfinance.download;

import android.content.Context;

import com.valdafen.houbankfinance.utils.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;

import unnamed.DownloadProgressTimerTask;

/**
 * 下载器
 * 
 */
public class Downloader {
	/**
	 * 路径
	 */
	private String filesDir;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 网络连接
	 */
	private HttpURLConnection connection;
	/**
	 * 文件名
	 */
	public static final String FILE_NAME = "HBWallet.apk";
	/**
	 * 已下载字节
	 */
	private int downloadedBytes;
	/**
	 * 计时器
	 */
	private Timer timer;

	/**
	 * 获取已下载字节
	 */
	public static int getDownloadedBytes(Downloader downloader) {
		// Bytes written so far by the current writeFile loop; reset to 0 at the start of each
		// write.
		return downloader.downloadedBytes;
	}

	/**
	 * 获取计时器
	 */
	public static Timer getTimer(Downloader downloader) {
		return downloader.timer;
	}

	/**
	 * 下载器
	 * 
	 * @param context
	 *            上下文
	 */
	public Downloader(Context context) {
		this.context = context;
		// getFilesDir() is the directory openFileOutput writes to, so paths built here and the
		// stream in writeFile name the same file.
		this.filesDir = this.context.getFilesDir() + "/";
		// One Timer per instance; once cancelled it cannot schedule tasks again.
		timer = new Timer();
	}

	/**
	 * 获取安装文件
	 * @return 文件
	 */
	public File getApkFile() {
		return new File(filesDir + FILE_NAME);
	}

	/**
	 * 下载文件
	 * 
	 * @param url
	 *            url
	 * @param listener
	 *            下载处理类
	 * @return 错误码0 : 下载成功　其他: 下载失败
	 */
	public int downFile(String url, DownloadListener listener) {
		InputStream inputStream = null;
		try {
			if (isFileExist(FILE_NAME)) {
				deleteFile(FILE_NAME);
			}
			inputStream = getInputStreamFromURL(url);
			if (inputStream == null) {
				timer.cancel();
				// -1 here means a bad URL or a failed connection, both already logged.
				return -1;
			}
			File resultFile = writeFile(FILE_NAME, inputStream, listener);
			if (resultFile == null) {
				timer.cancel();
				return -1;
			}
		} catch (Exception e) {
			Log.e("downloader", e.getMessage(), e);
			timer.cancel();
			return -1;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					timer.cancel();
					Log.e("downloader", e.getMessage(), e);
				}
			}
		}
		return 0;
	}

	/**
	 * 获得输入流
	 * 
	 * @param url
	 *            url 
	 * @return 输入流
	 */
	public InputStream getInputStreamFromURL(String url) {
		InputStream inputStream = null;
		try {
			URL httpUrl = new URL(url);
			connection = (HttpURLConnection) httpUrl.openConnection();
			// Identity encoding keeps the body uncompressed, so the Content-Length used in
			// writeFile matches the bytes counted.
			connection.setRequestProperty("Accept-Encoding", "identity");
			inputStream = connection.getInputStream();
		} catch (MalformedURLException e) {
			Log.e("downloader", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("downloader", e.getMessage(), e);
		}
		return inputStream;
	}

	/**
	 * 
	 * 写入文件
	 * 
	 * @param path
	 *            文件路径
	 * @param inputStream
	 *            输入流
	 * @param listener
	 *            下载处理类
	 * @return 结果
	 */
	public File writeFile(String path, InputStream inputStream,
			DownloadListener listener) {
		File file = null;
		OutputStream outputStream = null;
		try {
			file = createFile(path);
			outputStream = this.context.openFileOutput(path,
					Context.MODE_WORLD_READABLE);
			byte buffer[] = new byte[4096];
			// Total size from the connection opened in getInputStreamFromURL; HttpURLConnection
			// reports -1 when the length is unknown.
			int netByteRead = connection.getContentLength();
			downloadedBytes = 0;
			if (listener != null) {
				DownloadProgressTimerTask task = new DownloadProgressTimerTask(
						this, netByteRead, listener);
				// The progress task starts at once and repeats every 500 ms while the loop below
				// counts bytes.
				timer.schedule(task, 0, 500);
			}
			int currentByteRead = 0;
			// Example: a 10000-byte body read as 4096, 4096 and 1808 leaves downloadedBytes at
			// 10000. read returns -1 at end of stream, which ends the loop.
			while ((currentByteRead = inputStream.read(buffer)) > 0) {
				downloadedBytes += currentByteRead;
				outputStream.write(buffer, 0, currentByteRead);
			}
			outputStream.flush();
		} catch (Exception e) {
			Log.e("downloader", e.getMessage(), e);
			timer.cancel();
			// A null result makes downFile return -1.
			file = null;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					timer.cancel();
					Log.e("downloader", e.getMessage(), e);
				}
			}
		}
		return file;
	}

	/**
	 * 创建文件
	 * 
	 * @param path
	 *            文件路径
	 * @return 文件
	 */
	public File createFile(String path) throws IOException {
		File file = new File(filesDir + path);
		file.createNewFile();
		return file;
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param path
	 *            文件路径
	 * @return 结果
	 */
	public boolean isFileExist(String path) {
		return new File(filesDir + path).exists();
	}

	/**
	 * 删除文件
	 * 
	 * @param path
	 *            文件路径
	 */
	public void deleteFile(String path) {
		delete(new File(filesDir + path));
	}

	/**
	 * 删除文件和文件夹
	 * 
	 * @param file
	 *            文件
	 */
	public void delete(File file) {
		if (file.isFile()) {
			Log.d("downloader", "delete file -- " + file.getName());
			file.delete();
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			// listFiles returns null on an I/O error; either way the directory is deleted
			// directly.
			if (files == null || files.length == 0) {
				Log.d("downloader", "delete file dir-- " + file.getName());
				file.delete();
				return;
			}

			for (File f : files) {
				delete(f);
			}
			// Children are deleted first because File.delete fails on a non-empty directory.
			file.delete();
		}
	}

	/**
	 * 下载进度处理
	 * 
	 */
	public interface DownloadListener {

		/**
		 * 更新进度
		 * 
		 * @param percent
		 *            下载比率
		 */
		void update(int percent);
	}

}
