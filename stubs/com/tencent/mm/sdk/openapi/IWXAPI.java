/*
 * STAND-IN for the old WeChat share SDK (com.tencent.mm.sdk), which no registry serves in a form
 * this code can use. The WeChat app is not installed here, so nothing is ever sent to it.
 * The SDK's entry point: only the members the app calls (registerApp, sendReq) and
 * isWXAppInstalled.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    /** Registers the app id with WeChat; false when WeChat is not there. */
    boolean registerApp(String appId);

    /** Hands a request to WeChat; false when it was not sent. */
    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();
}
