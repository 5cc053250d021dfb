package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.qub.toolbox.ad.AdView;

import z5.a_2;

/**
 * The root is the NestedScrollView; contentBinding is a nested binding.
 */
public final class ScrollAdListBinding implements a_2 {
    @j.n0_2
    public final AdView adView;
    @j.n0_2
    public final ComposeView composeView;
    @j.n0_2
    public final SimpleLinearBinding contentBinding;
    @j.n0_2
    public final ComposeView emptyComposeView;
    @j.n0_2
    public final RecyclerView recyclerView;
    @j.n0_2
    public final NestedScrollView scrollView;

    /**
     * Argument order differs from field order: recyclerView comes before contentBinding, and
     * emptyComposeView is last. The third argument is composeView, the sixth is emptyComposeView.
     */
    public ScrollAdListBinding(@j.n0_2 NestedScrollView nestedScrollView, @j.n0_2 AdView adView, @j.n0_2 ComposeView composeView, @j.n0_2 RecyclerView recyclerView, @j.n0_2 SimpleLinearBinding simpleLinearBinding, @j.n0_2 ComposeView composeView2) {
        this.scrollView = nestedScrollView;
        this.adView = adView;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.contentBinding = simpleLinearBinding;
        this.emptyComposeView = composeView2;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return this.scrollView;
    }
}
