/*
 * Holds references to a feed header: two tab bars, a tab pager, a follow button, a progress bar,
 * images, and a nested player-panel binding. All references come in through the constructor and
 * are kept unchanged in final fields. getRoot returns rootView, and getCloseButton exposes the
 * image field under a second name.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;

public final class FeedHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ImageView logo;
    /**
     * Holds a PlayerPanelBinding object rather than a View, so it is reached through that binding
     * and is never what getRoot returns.
     */
    @NonNull
    public final PlayerPanelBinding headerBinding;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final FollowButtonLayout followButton;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TabLayout secondaryTabs;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * This is the object getCloseButton returns, so changing which argument feeds this field also
     * changes what that accessor yields.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * Arguments map by name, not by field order: feedHeaderImageView goes to image,
     * feedHeaderEventImageView to logo, feedHeaderTabsPager to pager, feedHeaderPlayerPanel to
     * headerBinding, frameLayout to frame, and feedHeaderContentContainer to contentContainer.
     */
    public FeedHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView feedHeaderImageView,
            @NonNull ConstraintLayout feedHeaderContentContainer,
            @NonNull Button feedHeaderButton,
            @NonNull ProgressBar feedHeaderProgressBar,
            @NonNull ViewPager2 feedHeaderTabsPager,
            @NonNull ImageView feedHeaderEventImageView,
            @NonNull PlayerPanelBinding feedHeaderPlayerPanel, @NonNull FrameLayout frameLayout,
            @NonNull FollowButtonLayout feedHeaderFollowButton,
            @NonNull TabLayout feedHeaderTabs,
            @NonNull TabLayout feedHeaderSecondaryTabs, @NonNull View firstDivider,
            @NonNull View secondDivider) {
        this.rootLayout = rootView;
        this.image = feedHeaderImageView;
        this.contentContainer = feedHeaderContentContainer;
        this.button = feedHeaderButton;
        this.progressBar = feedHeaderProgressBar;
        this.pager = feedHeaderTabsPager;
        this.logo = feedHeaderEventImageView;
        this.headerBinding = feedHeaderPlayerPanel;
        this.frame = frameLayout;
        this.followButton = feedHeaderFollowButton;
        this.tabs = feedHeaderTabs;
        this.secondaryTabs = feedHeaderSecondaryTabs;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /** The first image of the layout under the name the instant story screen uses (its close button). */
    public ImageView getCloseButton() {
        // A plain read of the final field with no lookup, so repeated calls return the same view.
        return this.image;
    }
}
