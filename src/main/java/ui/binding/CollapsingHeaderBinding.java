package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;

import z5.a_2;

/**
 * The root is the CoordinatorLayout; toolbarBinding is a nested MultiContentBinding.
 */
public final class CollapsingHeaderBinding implements a_2 {
    @j.n0_2
    public final ImageView avatarImage;
    @j.n0_2
    public final ImageView backgroundImage;
    @j.n0_2
    public final ImageView badgeImage;
    @j.n0_2
    public final AppBarLayout appBarLayout;
    @j.n0_2
    public final CoordinatorLayout coordinatorLayout;
    @j.n0_2
    public final CollapsingToolbarLayout collapsingToolbar;
    @j.n0_2
    public final FollowButtonLayout followButtonLayout;
    @j.n0_2
    public final MultiContentBinding toolbarBinding;
    @j.n0_2
    public final RelativeLayout headerLayout;
    @j.n0_2
    public final View scrimView;
    @j.n0_2
    public final TextView titleView;

    /**
     * Eleven views, three of them ImageViews, are passed in an order unlike field order:
     * backgroundImage second, avatarImage fifth, badgeImage ninth. Swapping same-typed arguments
     * still compiles but binds the wrong view.
     */
    public CollapsingHeaderBinding(@j.n0_2 CoordinatorLayout coordinatorLayout, @j.n0_2 ImageView backgroundImage, @j.n0_2 View scrimView, @j.n0_2 AppBarLayout appBarLayout, @j.n0_2 ImageView avatarImage, @j.n0_2 CollapsingToolbarLayout collapsingToolbar, @j.n0_2 MultiContentBinding toolbarBinding, @j.n0_2 FollowButtonLayout followButtonLayout, @j.n0_2 ImageView badgeImage, @j.n0_2 RelativeLayout headerLayout, @j.n0_2 TextView titleView) {
        this.coordinatorLayout = coordinatorLayout;
        this.backgroundImage = backgroundImage;
        this.scrimView = scrimView;
        this.appBarLayout = appBarLayout;
        this.avatarImage = avatarImage;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarBinding = toolbarBinding;
        this.followButtonLayout = followButtonLayout;
        this.badgeImage = badgeImage;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return coordinatorLayout;
    }
}
