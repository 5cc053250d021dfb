/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written for this build:
 * only the classes and members the app calls. It never fetches remotely: values are the defaults
 * the app sets, plus whatever is activated locally. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.Executor;

/**
 * Fetches configs. There is no server here: a fetch always ends with the locally stored configs
 * ({@link FetchResponse#LOCAL_STORAGE_USED}) and changes nothing.
 */
public class ConfigFetchHandler {
    /** 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
    /** Waits between throttled fetch attempts. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    /** Answers from local storage; the cached fetched configs, if any, are left as they are. */
    public Task<FetchResponse> fetchIfCacheExpiredAndNotThrottled(Task<ConfigContainer> cachedFetchConfigsTask,
                                                                  long minimumFetchIntervalInSeconds) {
        // minimumFetchIntervalInSeconds is ignored; Firebase's handler fetches from the backend
        // once the cached configs are older than that interval and no throttling backoff is in
        // force.
        return Tasks.forResult(new FetchResponse(new Date(), FetchResponse.LOCAL_STORAGE_USED,
                cachedFetchConfigsTask.isSuccessful() ? cachedFetchConfigsTask.getResult() : null));
    }

    /** Outcome of a fetch. */
    public static class FetchResponse {
        public static final int LOCAL_STORAGE_USED = 2;

        private final Date fetchTime;
        private final int status;
        private final ConfigContainer fetchedConfigs;

        public FetchResponse(Date fetchTime, int status, ConfigContainer fetchedConfigs) {
            this.fetchTime = fetchTime;
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }

        public Date getFetchTime() {
            return fetchTime;
        }

        public int getStatus() {
            return status;
        }

        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }
    }
}
