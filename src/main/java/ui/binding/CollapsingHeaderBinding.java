/*
 * Groups the views of a collapsing header: a CoordinatorLayout root with an app bar and collapsing
 * toolbar, background, avatar and badge images, a scrim view, a follow button layout, a relative
 * header layout, a title and a nested MultiContentBinding. The constructor only stores them;
 * getRoot returns the coordinator.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;

public final class CollapsingHeaderBinding implements ViewBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FollowButtonLayout followButtonLayout;
    /**
     * Nested binding: its views are reached through its own fields rather than held directly here.
     */
    @NonNull
    public final MultiContentBinding toolbarBinding;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final View scrimView;
    @NonNull
    public final TextView titleView;

    /**
     * Parameter order differs from field order; each argument is stored in the field of the same
     * name.
     */
    public CollapsingHeaderBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView backgroundImage, @NonNull View scrimView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarImage, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull MultiContentBinding toolbarBinding, @NonNull FollowButtonLayout followButtonLayout, @NonNull ImageView badgeImage, @NonNull RelativeLayout headerLayout, @NonNull TextView titleView) {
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
    @NonNull
    public View getRoot() {
        // The coordinator is the outermost view of the layout.
        return coordinatorLayout;
    }
}
