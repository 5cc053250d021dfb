/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written for this build:
 * only the classes and members the app calls. It never fetches remotely: values are the defaults
 * the app sets, plus whatever is activated locally. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** Where values are read: the activated configs first, then the defaults. */
public class ConfigGetParameterHandler {
    /** Told (on {@link #executor}) each time an activated value is read. */
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();
    public final Executor executor;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    /**
     * Nothing in this stub reads a value or calls the listeners; in Firebase, this handler's
     * getString and related getters do both.
     */
    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activatedConfigsCache,
                                     ConfigCacheClient defaultConfigsCache) {
        this.executor = executor;
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /** The container held by the cache, or null. */
    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cacheClient) {
        return cacheClient.getBlocking();
    }
}
