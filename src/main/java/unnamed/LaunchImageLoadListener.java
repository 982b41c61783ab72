/*
 * Saves a downloaded launch image to a given file and records its path. When loading finishes, the
 * bitmap is written as PNG to that file. Only after a good write is the previously recorded image
 * file deleted and the new file's absolute path stored in shared preferences. A failed load
 * deletes the file instead, and start and cancel events do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LaunchImageLoadListener implements ImageLoadingListener {

    final MainActivity activity;

    final File file;

    public LaunchImageLoadListener(MainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Removes whatever is at the target path; the path recorded in preferences is left
        // unchanged.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // Written as PNG, so quality 100 has no effect. A write error is logged, the partial file is
        // removed and the previously saved image and path are kept.
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            boolean written = loadedImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // The result is checked after close, so the stream is released before the failure is
            // thrown into the catch below.
            if (!written) {
                throw new IOException("Bitmap could not be written");
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return;
        }

        // delete the old cached file.
        String old = SharedPreferencesUtil.getLaunchImagePath(activity);
        // TextUtils.isEmpty covers both null and empty, the case where no image has been recorded
        // yet.
        if (!TextUtils.isEmpty(old)) {
            File oldfile = new File(old);
            if (oldfile.exists()) {
                oldfile.delete();
            }
        }
        // save the file path.
        SharedPreferencesUtil.setLaunchImagePath(activity, file.getAbsolutePath());
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

}
