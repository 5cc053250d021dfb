/*
 * Generic base for UI models that offer a list of items and a current selection, each held in its
 * own observable holder and returned under the c0_2 type. Configuring resets the list to an empty
 * one after the parent's setup. Selecting an item only forwards to the view through f() from u_2.
 */
package com.jwplayer.ui.c;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.Observed;

import events.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class t_2<T> extends u_2 implements com.jwplayer.ui.d_2 {

    protected androidx.lifecycle.g0_2<List<T>> b = new androidx.lifecycle.g0_2<>();

    protected androidx.lifecycle.g0_2<T> f = new androidx.lifecycle.g0_2<>();

    protected androidx.lifecycle.g0_2<Boolean> g = new androidx.lifecycle.g0_2<>();

    /**
     * The item itself is ignored; every selection just triggers u_2's f(), which calls the view's
     * b().
     */
    @Observed
    public void a(T item) {
        f();
    }

    private UiGroup a;

    @Override
    public final UiGroup a() {
        return this.a;
    }

    @Override
    public void a(PlayerConfig playerConfig) {
        super.a(playerConfig);
        // Each configuration replaces the list with a fresh empty one, so items from an earlier
        // configuration don't carry over.
        this.b.q(new ArrayList<>());
    }

    public t_2(@NonNull EventBus eventBus, @NonNull UiGroup uiGroup, @NonNull com.jwplayer.ui.g_2 view) {
        super(eventBus, view);
        this.a = uiGroup;
    }

    @Nullable
    public androidx.lifecycle.c0_2<T> getCurrentlySelectedItem() {
        return f;
    }

    @Nullable
    public androidx.lifecycle.c0_2<List<T>> getItemList() {
        return b;
    }
}
