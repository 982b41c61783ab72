/*
 * STAND-IN for the old WeChat share SDK (com.tencent.mm.sdk), which no registry serves in a form
 * this code can use. The WeChat app is not installed here, so nothing is ever sent to it.
 * The SDK's helper that turns a thumbnail into PNG bytes (bmpToByteArray), the one member the app
 * calls.
 */
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class Util {

    private Util() {
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
