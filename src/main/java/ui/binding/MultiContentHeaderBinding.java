package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;

import j.n0_2;
import z5.a_2;
import z5.b_2;

/**
 * Header section.
 */
public final class MultiContentHeaderBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ImageView feedLinkedContentIndicator;

    @n0_2
    public final ImageView followCardArenaLogoImageView;

    @n0_2
    public final Button followCardCtaButton;

    @n0_2
    public final TextView followCardSubtitleTextView;

    @n0_2
    public final TextView followCardTitleTextView;

    @n0_2
    public final View parentEndBarrier;

    @n0_2
    public final FollowButtonLayout quickFollowFeedButton;

    public MultiContentHeaderBinding(@n0_2 ConstraintLayout rootView,
                                     @n0_2 ImageView feedLinkedContentIndicator,
                                     @n0_2 ImageView followCardArenaLogoImageView,
                                     @n0_2 Button followCardCtaButton,
                                     @n0_2 TextView followCardSubtitleTextView,
                                     @n0_2 TextView followCardTitleTextView,
                                     @n0_2 View parentEndBarrier,
                                     @n0_2 FollowButtonLayout quickFollowFeedButton) {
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
    @n0_2
    public View getRoot() {
        return rootView;
    }

    /**
     * Builds the header binding from an inflated view. Each required ID is checked in turn, and
     * the first one missing throws NullPointerException with its resource name. A view of the
     * wrong type throws ClassCastException.
     */
    @n0_2
    public static MultiContentHeaderBinding bind(@n0_2 View view) {
        // barrier, spaceHolder and titleLogoBarrier must be present but are never stored. They are
        // checked only so that a layout lacking them fails here.
        if ((Barrier) b_2.a(R.id.barrier, view) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.barrier)));
        }

        // The root cast comes after the barrier check, so a missing barrier is reported before a
        // wrong root type.
        ConstraintLayout root = (ConstraintLayout) view;
        ImageView indicator = (ImageView) b_2.a(R.id.multiContentHeaderLinkedContentIndicator, view);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderLinkedContentIndicator)));
        }

        ImageView logo = (ImageView) b_2.a(R.id.multiContentHeaderLogoImageView, view);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderLogoImageView)));
        }

        // Layout IDs differ from field names. The see-all button fills followCardCtaButton, the
        // logo fills followCardArenaLogoImageView, and the linked-content indicator fills
        // feedLinkedContentIndicator.
        Button cta = (Button) b_2.a(R.id.multiContentHeaderSeeAllButton, view);
        if (cta == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderSeeAllButton)));
        }

        TextView subtitle = (TextView) b_2.a(R.id.multiContentHeaderSubTitleTextView, view);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderSubTitleTextView)));
        }

        TextView title = (TextView) b_2.a(R.id.multiContentHeaderTitleTextView, view);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.multiContentHeaderTitleTextView)));
        }

        // Kept as a plain View with no cast, unlike the two Barrier lookups.
        View endBarrier = b_2.a(R.id.parentEndBarrier, view);
        if (endBarrier == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.parentEndBarrier)));
        }

        FollowButtonLayout followButton = (FollowButtonLayout) b_2.a(R.id.quickFollowFeedButton, view);
        if (followButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.quickFollowFeedButton)));
        }

        if (b_2.a(R.id.spaceHolder, view) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.spaceHolder)));
        }

        if ((Barrier) b_2.a(R.id.titleLogoBarrier, view) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.titleLogoBarrier)));
        }

        // Arguments follow the constructor order: indicator, logo, button, subtitle, title. The
        // two TextViews must not be swapped.
        return new MultiContentHeaderBinding(root, indicator, logo, cta, subtitle, title, endBarrier, followButton);
    }
}
