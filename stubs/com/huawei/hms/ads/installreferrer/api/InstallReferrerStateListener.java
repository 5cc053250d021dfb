// Stand-in for Huawei's install-referrer API (not served), written for this build: Branch calls it
// when the class is present. This device has no Huawei app store.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
