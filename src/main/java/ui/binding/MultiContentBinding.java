/*
 * View binding for a content screen: a ConstraintLayout root with a ComposeView, a nested progress
 * layout bound through SimpleLinearBinding, a recycler list, an extended floating button and a
 * SwipeRefreshView. bind looks each child up in a fixed order and builds the binding only when all
 * five are found, otherwise it throws naming the first one missing. CollapsingHeaderBinding holds
 * one of these as a nested binding.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.netcosports.andjdm.R;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiContentBinding implements ViewBinding {
    @NonNull
    public final ComposeView loadingErrorView;
    @NonNull
    public final SimpleLinearBinding progressBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ExtendedFloatingActionButton refreshButton;
    @NonNull
    public final SwipeRefreshView swipeRefreshView;

    public MultiContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull ComposeView loadingErrorView, @NonNull SimpleLinearBinding progressBinding, @NonNull RecyclerView recyclerView, @NonNull ExtendedFloatingActionButton refreshButton, @NonNull SwipeRefreshView swipeRefreshView) {
        this.rootLayout = rootLayout;
        this.loadingErrorView = loadingErrorView;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.swipeRefreshView = swipeRefreshView;
    }

    @NonNull
    public static MultiContentBinding bind(@NonNull View rootView) {
        // id always tracks the lookup in progress, so after the first failed lookup it names the
        // missing view; if the recycler list is absent, id ends as multiContentRecyclerView.
        int id;
        id = R.id.loadingErrorComposeView;
        ComposeView loadingErrorView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.loadingErrorComposeView);
        if (loadingErrorView != null) {
            id = R.id.multiContentProgressBarLayout;
            View progressView = ViewBindings.findChildViewById(rootView, R.id.multiContentProgressBarLayout);
            if (progressView != null) {
                // The progress child is found as a plain View and bound by
                // SimpleLinearBinding.bind, so its inner views are reached through
                // progressBinding.
                SimpleLinearBinding progressBinding = SimpleLinearBinding.bind(progressView);
                id = R.id.multiContentRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.multiContentRecyclerView);
                if (recyclerView != null) {
                    id = R.id.multiContentRefreshButton;
                    ExtendedFloatingActionButton refreshButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.multiContentRefreshButton);
                    if (refreshButton != null) {
                        id = R.id.swipeRefreshView;
                        SwipeRefreshView swipeRefreshView = (SwipeRefreshView) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshView);
                        if (swipeRefreshView != null) {
                            // Reached only when every lookup succeeded; the root is cast, so it
                            // must be a ConstraintLayout.
                            return new MultiContentBinding((ConstraintLayout) rootView, loadingErrorView, progressBinding, recyclerView, refreshButton, swipeRefreshView);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing ID, in the form
        // package:id/swipeRefreshView, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
