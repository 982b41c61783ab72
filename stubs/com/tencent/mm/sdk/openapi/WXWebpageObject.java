/*
 * STAND-IN for the old WeChat share SDK (com.tencent.mm.sdk), which no registry serves in a form
 * this code can use. The WeChat app is not installed here, so nothing is ever sent to it.
 * A web page as the media object of a shared message.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        this.webpageUrl = url;
    }
}
