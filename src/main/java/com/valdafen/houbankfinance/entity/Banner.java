/*
 * Serializable, read-only ad entry holding a jump URL, name, image path and display order, all
 * strings with no setters.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 广告
 *
 */
public class Banner implements Serializable {

    private static final long serialVersionUID = -6774134977930998382L;

    /**
     * 广告跳转地址
     */
    private String            requestURL;
    /**
     * 广告名字
     */
    private String            bannerName;
    /**
     * 广告图片FTP地址
     */
    private String            ftpPath;
    /**
     * 广告显示顺序
     */
    private String            sortNumber;

    /**
     *
     * 获取广告跳转地址
     *
     * @return 广告跳转地址
     */
    public String getRequestURL() {
        return requestURL;
    }

    /**
     *
     * 获取广告名字
     *
     * @return 广告名字
     */
    public String getBannerName() {
        return bannerName;
    }

    /**
     *
     * 获取广告图片FTP地址
     *
     * @return 广告图片FTP地址
     */
    public String getFtpPath() {
        return ftpPath;
    }

    public String getSortNumber() {
        // The order is text, so sorting on it directly puts "10" before "9"; parse it to a number
        // before sorting.
        return sortNumber;
    }

}
