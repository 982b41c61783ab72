/*
 * STAND-IN for the push SDK (com.igexin.sdk), which no registry serves. It holds only what the app
 * calls: getInstance() and initialize(Context), which connects to nothing. A push payload or
 * client id reaches the app only as PushReceiver's broadcasts, which a test may send itself.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push service: here it does nothing.
     */
    public void initialize(Context context) {
    }
}
