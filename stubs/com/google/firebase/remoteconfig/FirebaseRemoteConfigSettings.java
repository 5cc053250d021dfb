/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written for this build:
 * only the classes and members the app calls. It never fetches remotely: values are the defaults
 * the app sets, plus whatever is activated locally. */
package com.google.firebase.remoteconfig;

/** Settings of a remote config instance. */
public class FirebaseRemoteConfigSettings {
    /**
     * Only the minimum fetch interval is kept here; the Firebase class also carries a fetch
     * timeout (getFetchTimeoutInSeconds), which this stub lacks.
     */
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    /** Builds {@link FirebaseRemoteConfigSettings}. */
    public static class Builder {
        private long minimumFetchIntervalInSeconds =
                com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + seconds + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
