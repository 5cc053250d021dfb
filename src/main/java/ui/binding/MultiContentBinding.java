package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.netcosports.andjdm.R;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;

import z5.a_2;

/**
 * Views are found by ID under rootView; bind throws instead of returning a partial binding.
 */
public final class MultiContentBinding implements a_2 {
    @j.n0_2
    public final ComposeView loadingErrorView;
    @j.n0_2
    public final SimpleLinearBinding progressBinding;
    @j.n0_2
    public final ConstraintLayout rootLayout;
    @j.n0_2
    public final RecyclerView recyclerView;
    @j.n0_2
    public final ExtendedFloatingActionButton refreshButton;
    @j.n0_2
    public final SwipeRefreshView swipeRefreshView;

    public MultiContentBinding(@j.n0_2 ConstraintLayout rootLayout, @j.n0_2 ComposeView loadingErrorView, @j.n0_2 SimpleLinearBinding progressBinding, @j.n0_2 RecyclerView recyclerView, @j.n0_2 ExtendedFloatingActionButton refreshButton, @j.n0_2 SwipeRefreshView swipeRefreshView) {
        this.rootLayout = rootLayout;
        this.loadingErrorView = loadingErrorView;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.swipeRefreshView = swipeRefreshView;
    }

    @j.n0_2
    public static MultiContentBinding bind(@j.n0_2 View rootView) {
        // id always holds the ID of the lookup just tried, so a failure names the first missing
        // view. If the recycler view is absent, the message ends with the resource name of
        // multiContentRecyclerView.
        int id;
        id = R.id.loadingErrorComposeView;
        ComposeView loadingErrorView = (ComposeView) z5.b_2.a(R.id.loadingErrorComposeView, rootView);
        if (loadingErrorView != null) {
            id = R.id.multiContentProgressBarLayout;
            View progressView = z5.b_2.a(R.id.multiContentProgressBarLayout, rootView);
            if (progressView != null) {
                // The progress layout is bound as its own nested binding before the remaining
                // views are checked.
                SimpleLinearBinding progressBinding = SimpleLinearBinding.bind(progressView);
                id = R.id.multiContentRecyclerView;
                RecyclerView recyclerView = (RecyclerView) z5.b_2.a(R.id.multiContentRecyclerView, rootView);
                if (recyclerView != null) {
                    id = R.id.multiContentRefreshButton;
                    ExtendedFloatingActionButton refreshButton = (ExtendedFloatingActionButton) z5.b_2.a(R.id.multiContentRefreshButton, rootView);
                    if (refreshButton != null) {
                        id = R.id.swipeRefreshView;
                        SwipeRefreshView swipeRefreshView = (SwipeRefreshView) z5.b_2.a(R.id.swipeRefreshView, rootView);
                        if (swipeRefreshView != null) {
                            // rootView itself must be a ConstraintLayout, or the cast throws.
                            return new MultiContentBinding((ConstraintLayout) rootView, loadingErrorView, progressBinding, recyclerView, refreshButton, swipeRefreshView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
