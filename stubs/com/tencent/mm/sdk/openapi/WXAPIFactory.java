/*
 * STAND-IN for the old WeChat share SDK (com.tencent.mm.sdk), which no registry serves in a form
 * this code can use. The WeChat app is not installed here, so nothing is ever sent to it.
 * Makes the IWXAPI: one that finds no WeChat app, so registerApp and sendReq answer false (as the
 * real SDK does when the WeChat app is missing) and send nothing.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {

    private static final String TAG = "MicroMsg.SDK.WXAPIFactory";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChatApi(appId);
    }

    private static class NoWeChatApi implements IWXAPI {

        private final String appId;

        NoWeChatApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            Log.e(TAG, "register app failed: WeChat is not installed, appId=" + appId);
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.e(TAG, "sendReq failed: WeChat is not installed, appId=" + appId);
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }
    }
}
