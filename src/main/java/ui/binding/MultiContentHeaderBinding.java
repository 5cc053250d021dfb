/*
 * Binds a header layout. bind takes an already inflated view, looks up ten children by ID and
 * returns a binding holding seven of them plus the root. Two Barriers and spaceHolder are checked
 * but not stored. Any missing child aborts with a NullPointerException naming that child's
 * resource, and the checks run in a fixed order, so only the first absent child is reported. Field
 * names differ from the IDs they are bound to, so the mapping between them is set only in bind.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Header section.
 */
public final class MultiContentHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView feedLinkedContentIndicator;

    @NonNull
    public final ImageView followCardArenaLogoImageView;

    @NonNull
    public final Button followCardCtaButton;

    @NonNull
    public final TextView followCardSubtitleTextView;

    @NonNull
    public final TextView followCardTitleTextView;

    /**
     * Typed as plain View, so any widget at the parentEndBarrier ID is accepted without a cast.
     */
    @NonNull
    public final View parentEndBarrier;

    /**
     * bind casts the found view to FollowButtonLayout, so any other type at the
     * quickFollowFeedButton ID throws ClassCastException.
     */
    @NonNull
    public final FollowButtonLayout quickFollowFeedButton;

    /**
     * The two ImageView parameters and the two TextView parameters can be swapped without a
     * compile error; bind passes them as indicator, logo, then subtitle, title.
     */
    public MultiContentHeaderBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView feedLinkedContentIndicator,
                                     @NonNull ImageView followCardArenaLogoImageView,
                                     @NonNull Button followCardCtaButton,
                                     @NonNull TextView followCardSubtitleTextView,
                                     @NonNull TextView followCardTitleTextView,
                                     @NonNull View parentEndBarrier,
                                     @NonNull FollowButtonLayout quickFollowFeedButton) {
        this.rootView = rootView;
        this.feedLinkedContentIndicator = feedLinkedContentIndicator;
        this.followCardArenaLogoImageView = followCardArenaLogoImageView;
        this.followCardCtaButton = followCardCtaButton;
        this.followCardSubtitleTextView = followCardSubtitleTextView;
        this.followCardTitleTextView = followCardTitleTextView;
        this.parentEndBarrier = parentEndBarrier;
        this.quickFollowFeedButton = quickFollowFeedButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiContentHeaderBinding bind(@NonNull View view) {
        // This check runs before the root cast, so a missing barrier gives a NullPointerException
        // even when view is not a ConstraintLayout. The Barrier cast only affects the comparison,
        // and the result is discarded.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrier) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.barrier)));
        }

        // Throws ClassCastException if view is not a ConstraintLayout, but only once the first
        // barrier check has passed.
        ConstraintLayout root = (ConstraintLayout) view;
        // Each lookup follows one pattern: find the child by ID, and if it is null throw with the
        // fixed prefix plus getResourceName, which gives the ID's package, type and entry.
        ImageView indicator = (ImageView) ViewBindings.findChildViewById(view, R.id.multiContentHeaderLinkedContentIndicator);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderLinkedContentIndicator)));
        }

        ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.multiContentHeaderLogoImageView);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderLogoImageView)));
        }

        // The view with ID multiContentHeaderSeeAllButton is stored as followCardCtaButton.
        Button cta = (Button) ViewBindings.findChildViewById(view, R.id.multiContentHeaderSeeAllButton);
        if (cta == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderSeeAllButton)));
        }

        // Subtitle is looked up before title, so if both are missing the message names
        // multiContentHeaderSubTitleTextView.
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.multiContentHeaderSubTitleTextView);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderSubTitleTextView)));
        }

        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.multiContentHeaderTitleTextView);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderTitleTextView)));
        }

        View endBarrier = ViewBindings.findChildViewById(view, R.id.parentEndBarrier);
        if (endBarrier == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.parentEndBarrier)));
        }

        FollowButtonLayout followButton = (FollowButtonLayout) ViewBindings.findChildViewById(view, R.id.quickFollowFeedButton);
        if (followButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.quickFollowFeedButton)));
        }

        // These two checks only test presence: removing spaceHolder or titleLogoBarrier from the
        // layout makes bind throw, even though no field refers to them.
        if (ViewBindings.findChildViewById(view, R.id.spaceHolder) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.spaceHolder)));
        }

        if ((Barrier) ViewBindings.findChildViewById(view, R.id.titleLogoBarrier) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.titleLogoBarrier)));
        }

        // Reached only after all ten lookups succeed, so every stored field is non-null as
        // annotated.
        return new MultiContentHeaderBinding(root, indicator, logo, cta, subtitle, title, endBarrier, followButton);
    }
}
