package com.nordetix.ad.adapter;

/**
 * The ad-control setting of one ad type: whether it may show, and how many shows a day it may
 * have. The server's enabled flag is willShow and its value is maxShowTimes.
 */
public final class AdConfig {
    private boolean willShow;
    private int maxShowTimes;

    /**
     * Used when no config could be fetched or read from the store: showing is allowed, three
     * times a day.
     */
    public static AdConfig defaultConfig() {
        AdConfig config = new AdConfig();
        config.setWillShow(true);
        config.setMaxShowTimes(3);
        return config;
    }

    public final void setWillShow(boolean willShow) {
        this.willShow = willShow;
    }

    public final boolean isWillShow() {
        return willShow;
    }

    public final void setMaxShowTimes(int maxShowTimes) {
        this.maxShowTimes = maxShowTimes;
    }

    public final int getMaxShowTimes() {
        return maxShowTimes;
    }

    /**
     * An ad shows while the shows counted today are below this: maxShowTimes, or 0 when the type
     * is off.
     */
    public final int getThreshold() {
        return willShow ? maxShowTimes : 0;
    }
}
