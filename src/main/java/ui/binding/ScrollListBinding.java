/*
 * Keeps a NestedScrollView root and a RecyclerView, returning the scroll view from getRoot.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView listView;

    /**
     * The arguments differ in type, so the scroll view and the list cannot be swapped by mistake;
     * neither is checked for null.
     */
    public ScrollListBinding(@NonNull NestedScrollView scrollView,
                             @NonNull RecyclerView listView) {
        this.scrollView = scrollView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scrollView;
    }
}
