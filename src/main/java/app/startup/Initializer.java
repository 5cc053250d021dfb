package app.startup;

import android.content.Context;

import j.n0_2;

import java.util.List;

/**
 * Built through its no-argument constructor; every listed dependency is created before create
 * runs.
 */
public interface Initializer<T> {
    @n0_2
    T create(@n0_2 Context context);

    @n0_2
    List<Class<? extends Initializer<?>>> getDependencies();
}
