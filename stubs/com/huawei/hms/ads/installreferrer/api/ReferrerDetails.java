// Stand-in for Huawei's install-referrer API (not served), written for this build.
package com.huawei.hms.ads.installreferrer.api;

/** The referrer of an install; never handed out, as no store connection ever succeeds here. */
public class ReferrerDetails {
    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }
}
