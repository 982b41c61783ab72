package com.valdafen.houbankfinance.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像裁剪: hands a picked or camera photo to the system's crop screen, which writes a square
 * avatar to ImageManager.getCutBitmapFile(). The result comes back to the activity's
 * onActivityResult with request code 2.
 */
public class CutPhotoUtil {

	/** The request code the callers' onActivityResult takes as "cropped". */
	private static final int REQUEST_CODE_CUT_PHOTO = 2;

	/** The avatar's size in pixels. */
	private static final int OUTPUT_SIZE = 200;

	/**
	 * 调用系统的剪切功能 on the image at uri.
	 */
	public static void cutPhoto(Activity activity, Uri uri) {
		File cutFile = ImageManager.getCutBitmapFile();
		cutFile.getParentFile().mkdirs();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 1:1, scaled to OUTPUT_SIZE square.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", OUTPUT_SIZE);
		intent.putExtra("outputY", OUTPUT_SIZE);
		intent.putExtra("scale", true);
		// Written to the file, not returned as data.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cutFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true);
		activity.startActivityForResult(intent, REQUEST_CODE_CUT_PHOTO);
	}
}
