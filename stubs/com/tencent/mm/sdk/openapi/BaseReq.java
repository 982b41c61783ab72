/*
 * STAND-IN for the old WeChat share SDK (com.tencent.mm.sdk), which no registry serves in a form
 * this code can use. The WeChat app is not installed here, so nothing is ever sent to it.
 * Base of the requests sent with IWXAPI.sendReq: the transaction that the reply carries back.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

    public String transaction;
}
