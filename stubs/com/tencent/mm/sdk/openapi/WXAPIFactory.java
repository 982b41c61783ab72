/*
 * STAND-IN for the old WeChat share SDK (com.tencent.mm.sdk), which no registry serves in a form
 * this code can use. Nothing is ever sent to WeChat.
 * Makes the IWXAPI: it looks for the WeChat app (com.tencent.mm) in the Context's PackageManager;
 * without it registerApp and sendReq answer false (as the real SDK does), with it true.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class WXAPIFactory {

    private static final String TAG = "MicroMsg.SDK.WXAPIFactory";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    private static class StandInApi implements IWXAPI {

        private final Context context;
        private final String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (!isWXAppInstalled()) {
                Log.e(TAG, "register app failed: WeChat is not installed, appId=" + appId);
            }
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                Log.e(TAG, "sendReq failed: WeChat is not installed, appId=" + appId);
                return false;
            }
            Log.i(TAG, "sendReq sent, appId=" + appId);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
