/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written for this build:
 * only the classes and members the app calls. It never fetches remotely: values are the defaults
 * the app sets, plus whatever is activated locally. */
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Remote config of a Firebase app: three config stores (fetched, activated, defaults), a fetch
 * handler that never reaches a server, and a get handler that reads activated then default values.
 */
public class FirebaseRemoteConfig {
    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigMetadataClient frcMetadata;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "firebase-remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.executor = background;
        this.frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new ConfigFetchHandler(background, fetchedConfigsCache, frcMetadata);
        this.getHandler = new ConfigGetParameterHandler(background, activatedConfigsCache, defaultConfigsCache);
    }

    /** The instance of the default Firebase app (which must be initialised). */
    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseRemoteConfig instance = INSTANCES.get(app.getName());
            if (instance == null) {
                instance = new FirebaseRemoteConfig(app.getApplicationContext());
                INSTANCES.put(app.getName(), instance);
            }
            return instance;
        }
    }

    /** Stores the settings (minimum fetch interval). */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            frcMetadata.setConfigSettings(settings);
            return null;
        });
    }

    /**
     * Makes the fetched configs the active ones; true when there were fetched configs newer than
     * the active ones. As nothing is fetched remotely, this gives false unless configs were put
     * into the fetched store.
     */
    public Task<Boolean> activate() {
        // Both stores are read here on the calling thread with blocking gets, and the Task comes
        // back already complete. The Firebase library does this work asynchronously and completes
        // the Task later.
        ConfigContainer fetched = fetchedConfigsCache.getBlocking();
        ConfigContainer activated = activatedConfigsCache.getBlocking();
        if (fetched == null || (activated != null && !fetched.getFetchTime().after(activated.getFetchTime()))) {
            return Tasks.forResult(false);
        }
        activatedConfigsCache.put(fetched);
        fetchedConfigsCache.clear();
        return Tasks.forResult(true);
    }
}
