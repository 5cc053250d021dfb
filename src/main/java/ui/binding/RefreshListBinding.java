/*
 * Keeps two SwipeRefreshLayouts and a RecyclerView, with getRoot returning the outer
 * refreshLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * This field has the same type as refreshLayout but is stored separately. Refresh listeners
     * and refreshing state belong to each SwipeRefreshLayout instance, so each must be handled
     * through its own field.
     */
    @NonNull
    public final SwipeRefreshLayout nestedRefreshLayout;
    @NonNull
    public final RecyclerView listView;

    public RefreshListBinding(@NonNull SwipeRefreshLayout refreshLayout,
                              @NonNull SwipeRefreshLayout nestedRefreshLayout,
                              @NonNull RecyclerView listView) {
        this.refreshLayout = refreshLayout;
        this.nestedRefreshLayout = nestedRefreshLayout;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return refreshLayout;
    }
}
