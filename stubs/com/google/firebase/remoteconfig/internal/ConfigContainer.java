/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written for this build:
 * only the classes and members the app calls. It never fetches remotely: values are the defaults
 * the app sets, plus whatever is activated locally. */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** A set of config values (key to string value) and the time they were fetched. */
public class ConfigContainer {
    private static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    private final JSONObject configsJson;
    private final Date fetchTime;

    private ConfigContainer(JSONObject configsJson, Date fetchTime) {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public JSONObject getConfigs() {
        return configsJson;
    }

    public Date getFetchTime() {
        return fetchTime;
    }

    /** Builds a {@link ConfigContainer}. */
    public static class Builder {
        private JSONObject configsJson = new JSONObject();
        private Date fetchTime = DEFAULTS_FETCH_TIME;

        public Builder replaceConfigsWith(JSONObject configs) {
            try {
                this.configsJson = new JSONObject(configs.toString());
            } catch (JSONException e) {
                // a JSONObject's own text always parses
                throw new IllegalStateException(e);
            }
            return this;
        }

        public ConfigContainer build() {
            // No setter for the fetch time exists here, so every container carries the epoch-zero
            // defaults time; Firebase's builder also offers withFetchTime.
            return new ConfigContainer(configsJson, fetchTime);
        }
    }
}
