/*
 * Bundles a root layout, a ViewPager2 and a nested PairLayoutBinding for the header, all passed to
 * the constructor; getRoot returns rootView.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 pager;
    /**
     * A binding object rather than a view, so it cannot serve as the root and is reached
     * separately from rootLayout.
     */
    @NonNull
    public final PairLayoutBinding header;

    public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 headerPager,
            @NonNull PairLayoutBinding headerView) {
        this.rootLayout = rootView;
        this.pager = headerPager;
        this.header = headerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
