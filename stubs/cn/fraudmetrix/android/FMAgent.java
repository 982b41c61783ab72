/*
 * STAND-IN for the device-fingerprint SDK (cn.fraudmetrix.android), which no registry serves. It
 * holds only the calls the app makes: init(Context, boolean) does nothing, and onEvent() answers
 * a fixed token that the app then sends with user/blackBox and the registration. Nothing is
 * collected from the device.
 */
package cn.fraudmetrix.android;

import android.content.Context;

public class FMAgent {

    public static void init(Context context, boolean production) {
    }

    /**
     * The device token ("black box"): always the same text here.
     */
    public static String onEvent() {
        return "stand-in-black-box";
    }
}
