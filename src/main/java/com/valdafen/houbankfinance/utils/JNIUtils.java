/*
 * Declares three native methods that take a Context and return strings, bound to the
 * "wallet_check" library, which loads when the class initializes.
 */
package com.valdafen.houbankfinance.utils;

import android.content.Context;

public class JNIUtils {

    public static native String get3DESKey(Context context);

    public static native String get3DESVi(Context context);

    public static native String getShaCode(Context context);

    static {
        System.loadLibrary("wallet_check");
    }

}
