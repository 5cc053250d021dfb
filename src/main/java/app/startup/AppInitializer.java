/*
 * Finds startup components listed in a metadata bundle and creates each one after its
 * dependencies, depth first. Each result is cached in initializedComponents, so a class is created
 * at most once per instance. A set of classes still in progress detects dependency cycles.
 * getInstance gives one shared instance through double-checked locking.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.netcosports.andjdm.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    /**
     * Volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    public static volatile AppInitializer sInstance;
    @NonNull
    public final Context context;
    @NonNull
    public final HashMap<Class<?>, Object> initializedComponents;
    @NonNull
    public final HashSet<Class<?>> discoveredClasses;

    public AppInitializer(@NonNull Context context) {
        this.context = context.getApplicationContext();
        discoveredClasses = new HashSet();
        initializedComponents = new HashMap();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized(LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * Only keys whose value equals the startup resource string are loaded as classes, and classes
     * that do not implement Initializer are skipped. A missing class ends discovery with a
     * StartupException.
     */
    public void discoverAndInitialize(@Nullable Bundle metadata) {
        String startup = this.context.getString(R.string.androidx_startup);
        if (metadata == null) {
            return;
        }

        try {
            // One set is shared across every root; each component leaves it once created, so it is
            // empty again between roots.
            HashSet<Class<?>> explicitlyDefinedInterfaces = new HashSet();

            for (String key : metadata.keySet()) {
                if (startup.equals(metadata.getString(key, (String) null))) {
                    Class<?> clazz = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(clazz)) {
                        this.discoveredClasses.add(clazz);
                    }
                }
            }

            Iterator<Class<?>> iterator = this.discoveredClasses.iterator();

            while (iterator.hasNext()) {
                Class<?> discoveredClass = iterator.next();
                doInitialize(discoveredClass, explicitlyDefinedInterfaces);
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }


    @NonNull
    public final <T> T doInitialize(@NonNull Class<?> component, @NonNull HashSet<Class<?>> initializing) {
        boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            } else {
                Object result2;
                if (!this.initializedComponents.containsKey(component)) {
                    Object result = null;
                    initializing.add(component);

                    try {
                        Class<?> clazz = component;
                        // Each initializer needs a no-argument constructor; any reflective failure
                        // is wrapped in StartupException.
                        Initializer<?> initializer = (Initializer) clazz.getDeclaredConstructor().newInstance();
                        List<Class<? extends Initializer<?>>> dependencies = initializer.getDependencies();
                        if (!dependencies.isEmpty()) {

                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                if (!this.initializedComponents.containsKey(dependency)) {
                                    this.doInitialize((Class<?>) dependency, initializing);
                                }
                            }
                        }

                        result = initializer.create(this.context);
                        // The component leaves the in-progress set and enters the cache only after
                        // create succeeds.
                        initializing.remove(component);
                        this.initializedComponents.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }

                    result2 = result;
                } else {
                    HashMap<Class<?>, Object> components = this.initializedComponents;
                    // An already created component returns its cached value through an unchecked
                    // cast to T.
                    result2 = components.get(component);
                }


                return (T) result2;
            }
        } finally {
            // The section is closed whether or not tracing was enabled.
            Trace.endSection();
        }
    }
}
