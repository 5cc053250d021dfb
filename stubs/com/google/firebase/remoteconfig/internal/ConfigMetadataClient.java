/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written for this build:
 * only the classes and members the app calls. It never fetches remotely: values are the defaults
 * the app sets, plus whatever is activated locally. */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/** Keeps the config settings in shared preferences. */
public class ConfigMetadataClient {
    public final SharedPreferences frcSharedPrefs;

    public ConfigMetadataClient(SharedPreferences frcSharedPrefs) {
        this.frcSharedPrefs = frcSharedPrefs;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // Firebase also stores the fetch timeout here; this stub stores only the interval.
        frcSharedPrefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.getMinimumFetchIntervalInSeconds())
                .commit();
    }
}
