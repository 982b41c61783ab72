package com.valdafen.houbankfinance.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * 图片管理: sets up the image loader once for the app and names the files that photos go
 * through: the camera's temp image (images/tmp.png) and the cropped avatar (images/cut.png) under
 * the work folder.
 */
public class ImageManager {

    private static final String IMAGES = "/images";

    /**
     * Banners, avatars and other network images: kept in memory and on disk.
     */
    public static final DisplayImageOptions UNIVERSAL_IMAGE_LOADER_OPTION_DEFAULT = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * The invited friends' icons.
     */
    public static final DisplayImageOptions UNIVERSAL_IMAGE_LOADER_INVITE_ICON = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    private static String workFolder;

    /**
     * Called once from the application's onCreate, before any image is shown.
     */
    public static void initialize(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            // No external storage mounted: the app's own files dir.
            root = context.getFilesDir();
        }
        workFolder = root.getAbsolutePath();
        new File(workFolder + IMAGES).mkdirs();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(UNIVERSAL_IMAGE_LOADER_OPTION_DEFAULT).build());
    }

    public static String getWorkFolder() {
        return workFolder;
    }

    /**
     * The file a camera shot is written to (images/tmp.png), its folder made if missing.
     */
    public static File createTempImage() {
        File folder = new File(workFolder + IMAGES);
        folder.mkdirs();
        return new File(folder, "tmp.png");
    }

    /**
     * The cropped avatar that is uploaded (images/cut.png).
     */
    public static File getCutBitmapFile() {
        return new File(workFolder + IMAGES, "cut.png");
    }
}
