/*
 * STAND-IN for Apache Cordova 3.x (org.apache.cordova), which no registry serves in that version
 * (Maven Central has only 10 and newer, with another API). Cordova's LOG: only what the app calls,
 * d(tag, message), written to android.util.Log.
 */
package org.apache.cordova;

import android.util.Log;

public class LOG {

    private LOG() {
    }

    public static void d(String tag, String s) {
        Log.d(tag, s);
    }
}
