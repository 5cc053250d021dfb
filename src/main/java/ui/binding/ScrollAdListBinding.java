/*
 * Binding for a scrolling layout: a NestedScrollView root holding an ad view, two ComposeViews, a
 * recycler list and a nested SimpleLinearBinding. The constructor only stores them; getRoot
 * returns the scroll view.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.qub.toolbox.ad.AdView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;

public final class ScrollAdListBinding implements ViewBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final SimpleLinearBinding contentBinding;
    @NonNull
    public final ComposeView emptyComposeView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameter order differs from field order: the SimpleLinearBinding argument becomes
     * contentBinding and the last ComposeView becomes emptyComposeView.
     */
    public ScrollAdListBinding(@NonNull NestedScrollView nestedScrollView, @NonNull AdView adView, @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView, @NonNull SimpleLinearBinding simpleLinearBinding, @NonNull ComposeView composeView2) {
        this.scrollView = nestedScrollView;
        this.adView = adView;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.contentBinding = simpleLinearBinding;
        this.emptyComposeView = composeView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The scroll view is the outermost view of the layout.
        return this.scrollView;
    }
}
