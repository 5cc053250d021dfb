/*
 * Collects the child views of a card layout into one object with typed final fields, so callers
 * reach them without repeated lookups. The static bind method walks the inflated root and resolves
 * each required child by ID in a fixed order. Each lookup must succeed before the next one runs,
 * and the constructor is called only when all of them do. A missing child stops the walk at once
 * and surfaces as a NullPointerException naming the ID that failed. The live-badge part is wrapped
 * in its own LiveBadgeBinding, and for a binding built by bind, getRoot returns the very view bind
 * received.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.netcosports.andjdm.R;
import com.sydarix.qub.toolbox.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: every field is final and is set exactly once by the
 * constructor.
 */
public final class CardEighteenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView displayableTag;
    @NonNull
    public final TextView epigraph;
    @NonNull
    public final TextView exclusivity;
    @NonNull
    public final FrameLayout externalIcon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageButton moreMenuButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final TextView primaryInfo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView reservedImage;
    /**
     * When the binding comes from bind, this is the same object as rootLayout, because bind passes
     * the root view for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final ImageView roundedBackground;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final TextView secondaryInfo;
    @NonNull
    public final ImageView sourceImage;
    /**
     * Holds the LiveBadgeBinding built from the cardEighteenStreamImageView child rather than that
     * child view itself.
     */
    @NonNull
    public final LiveBadgeBinding streamBinding;
    @NonNull
    public final TextView tertiaryInfo;
    @NonNull
    public final ConstraintLayout topContentContainer;

    public CardEighteenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImageView,
            @NonNull TextView cardEighteenDisplayableTag,
            @NonNull TextView cardEighteenEpigraphTextView,
            @NonNull TextView cardEighteenExclusivityTextView,
            @NonNull FrameLayout cardEighteenExternalIcon, @NonNull ImageView cardEighteenImageView,
            @NonNull ImageButton cardEighteenMoreMenuImageButton,
            @NonNull ImageButton cardEighteenPlayButton,
            @NonNull TextView cardEighteenPrimaryInfoTextView,
            @NonNull ProgressBar cardEighteenProgressBar,
            @NonNull ImageView cardEighteenReservedImageView,
            @NonNull ConstraintLayout contentRoot,
            @NonNull ImageView cardEighteenRoundedBackgroundImageView,
            @NonNull RoundedImageView cardEighteenRoundedImageView,
            @NonNull TextView cardEighteenSecondaryInfoTextView,
            @NonNull ImageView cardEighteenSourceImageView,
            @NonNull LiveBadgeBinding cardEighteenStreamImageView,
            @NonNull TextView cardEighteenTertiaryInfoTextView,
            @NonNull ConstraintLayout topContentContainer) {
        this.rootLayout = rootView;
        this.backgroundImage = backgroundImageView;
        this.displayableTag = cardEighteenDisplayableTag;
        this.epigraph = cardEighteenEpigraphTextView;
        this.exclusivity = cardEighteenExclusivityTextView;
        this.externalIcon = cardEighteenExternalIcon;
        this.image = cardEighteenImageView;
        this.moreMenuButton = cardEighteenMoreMenuImageButton;
        this.playButton = cardEighteenPlayButton;
        this.primaryInfo = cardEighteenPrimaryInfoTextView;
        this.progressBar = cardEighteenProgressBar;
        this.reservedImage = cardEighteenReservedImageView;
        this.contentRoot = contentRoot;
        this.roundedBackground = cardEighteenRoundedBackgroundImageView;
        this.roundedImage = cardEighteenRoundedImageView;
        this.secondaryInfo = cardEighteenSecondaryInfoTextView;
        this.sourceImage = cardEighteenSourceImageView;
        this.streamBinding = cardEighteenStreamImageView;
        this.tertiaryInfo = cardEighteenTertiaryInfoTextView;
        this.topContentContainer = topContentContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Expects the inflated card root. ViewBindings.findChildViewById searches only that view's
     * descendants and returns null when none has the ID. The method either returns a fully
     * populated binding or throws; it never returns null or a partial binding.
     */
    @NonNull
    public static CardEighteenBinding bind(@NonNull View view) {
        // Set before each lookup rather than after, which is what lets the throw at the end name
        // the lookup that just returned null.
        int id;
        id = R.id.cardEighteenBackgroundImageView;
        // The generic result type is inferred from the local variable. A child whose ID matches
        // but whose class differs therefore fails here with a ClassCastException, not with the
        // missing-view error.
        ImageView backgroundImage = ViewBindings.findChildViewById(view, R.id.cardEighteenBackgroundImageView);
        // Each check nests the next step inside it, so falling out of any if skips every later
        // lookup and goes straight to the throw after the outermost block.
        if (backgroundImage != null) {
            id = R.id.cardEighteenBottomContentContainer;
            ConstraintLayout cardEighteenBottomContentContainer = ViewBindings.findChildViewById(view, R.id.cardEighteenBottomContentContainer);
            if (cardEighteenBottomContentContainer != null) {
                id = R.id.cardEighteenBottomGuideline;
                Guideline cardEighteenBottomGuideline = ViewBindings.findChildViewById(view, R.id.cardEighteenBottomGuideline);
                if (cardEighteenBottomGuideline != null) {
                    id = R.id.cardEighteenCardView;
                    CardView cardEighteenCardView = ViewBindings.findChildViewById(view, R.id.cardEighteenCardView);
                    if (cardEighteenCardView != null) {
                        id = R.id.cardEighteenDisplayableTag;
                        TextView cardEighteenDisplayableTag = ViewBindings.findChildViewById(view, R.id.cardEighteenDisplayableTag);
                        if (cardEighteenDisplayableTag != null) {
                            id = R.id.cardEighteenEpigraphTextView;
                            TextView cardEighteenEpigraphTextView = ViewBindings.findChildViewById(view, R.id.cardEighteenEpigraphTextView);
                            if (cardEighteenEpigraphTextView != null) {
                                id = R.id.cardEighteenExclusivityTextView;
                                TextView cardEighteenExclusivityTextView = ViewBindings.findChildViewById(view, R.id.cardEighteenExclusivityTextView);
                                if (cardEighteenExclusivityTextView != null) {
                                    id = R.id.cardEighteenExternalIcon;
                                    FrameLayout cardEighteenExternalIcon = ViewBindings.findChildViewById(view, R.id.cardEighteenExternalIcon);
                                    if (cardEighteenExternalIcon != null) {
                                        id = R.id.cardEighteenImageView;
                                        ImageView cardEighteenImageView = ViewBindings.findChildViewById(view, R.id.cardEighteenImageView);
                                        if (cardEighteenImageView != null) {
                                            id = R.id.cardEighteenMoreMenuImageButton;
                                            ImageButton cardEighteenMoreMenuImageButton = ViewBindings.findChildViewById(view, R.id.cardEighteenMoreMenuImageButton);
                                            if (cardEighteenMoreMenuImageButton != null) {
                                                // Example: if the play button is absent, every
                                                // lookup through the more-menu button succeeds, id
                                                // is set to R.id.cardEighteenPlayButton, and the
                                                // lookup returns null. All remaining branches are
                                                // skipped, and the message ends with that ID's
                                                // resource name as getResourceName reports it.
                                                id = R.id.cardEighteenPlayButton;
                                                ImageButton cardEighteenPlayButton = ViewBindings.findChildViewById(view, R.id.cardEighteenPlayButton);
                                                if (cardEighteenPlayButton != null) {
                                                    id = R.id.cardEighteenPrimaryInfoTextView;
                                                    TextView cardEighteenPrimaryInfoTextView = ViewBindings.findChildViewById(view, R.id.cardEighteenPrimaryInfoTextView);
                                                    if (cardEighteenPrimaryInfoTextView != null) {
                                                        id = R.id.cardEighteenProgressBar;
                                                        ProgressBar cardEighteenProgressBar = ViewBindings.findChildViewById(view, R.id.cardEighteenProgressBar);
                                                        if (cardEighteenProgressBar != null) {
                                                            id = R.id.cardEighteenReservedImageView;
                                                            ImageView cardEighteenReservedImageView = ViewBindings.findChildViewById(view, R.id.cardEighteenReservedImageView);
                                                            if (cardEighteenReservedImageView != null) {
                                                                // The root itself is cast, not looked up. A root
                                                                // that is not a ConstraintLayout throws
                                                                // ClassCastException here, but only after the
                                                                // earlier lookups pass, so a missing earlier child
                                                                // is reported first.
                                                                ConstraintLayout contentRoot = (ConstraintLayout) view;
                                                                id = R.id.cardEighteenRoundedBackgroundImageView;
                                                                ImageView cardEighteenRoundedBackgroundImageView = ViewBindings.findChildViewById(view, R.id.cardEighteenRoundedBackgroundImageView);
                                                                if (cardEighteenRoundedBackgroundImageView != null) {
                                                                    id = R.id.cardEighteenRoundedImageView;
                                                                    RoundedImageView cardEighteenRoundedImageView = ViewBindings.findChildViewById(view, R.id.cardEighteenRoundedImageView);
                                                                    if (cardEighteenRoundedImageView != null) {
                                                                        id = R.id.cardEighteenSecondaryInfoTextView;
                                                                        TextView cardEighteenSecondaryInfoTextView = ViewBindings.findChildViewById(view, R.id.cardEighteenSecondaryInfoTextView);
                                                                        if (cardEighteenSecondaryInfoTextView != null) {
                                                                            id = R.id.cardEighteenSourceImageView;
                                                                            ImageView cardEighteenSourceImageView = ViewBindings.findChildViewById(view, R.id.cardEighteenSourceImageView);
                                                                            if (cardEighteenSourceImageView != null) {
                                                                                id = R.id.cardEighteenStreamImageView;
                                                                                // Fetched as a plain View because it is used only as
                                                                                // the argument to LiveBadgeBinding.bind just below,
                                                                                // which accepts a View.
                                                                                View cardEighteenStreamImageView = ViewBindings.findChildViewById(view, R.id.cardEighteenStreamImageView);
                                                                                if (cardEighteenStreamImageView != null) {
                                                                                    // Runs before the tertiary-info lookup, so any
                                                                                    // exception LiveBadgeBinding.bind raises for the
                                                                                    // badge view pre-empts a later missing-ID report.
                                                                                    LiveBadgeBinding streamBinding = LiveBadgeBinding.bind(cardEighteenStreamImageView);
                                                                                    id = R.id.cardEighteenTertiaryInfoTextView;
                                                                                    TextView cardEighteenTertiaryInfoTextView = ViewBindings.findChildViewById(view, R.id.cardEighteenTertiaryInfoTextView);
                                                                                    if (cardEighteenTertiaryInfoTextView != null) {
                                                                                        id = R.id.cardEighteenTopContentContainer;
                                                                                        // This is the last lookup. Construction happens only
                                                                                        // inside its success branch, which is why no
                                                                                        // half-filled binding can escape.
                                                                                        ConstraintLayout topContentContainer = ViewBindings.findChildViewById(view, R.id.cardEighteenTopContentContainer);
                                                                                        if (topContentContainer != null) {
                                                                                            // contentRoot is passed twice, as rootView and as
                                                                                            // contentRoot, so rootLayout and contentRoot refer
                                                                                            // to one object. Example: when every child is found,
                                                                                            // getRoot() on the result returns the exact view
                                                                                            // given to bind.
                                                                                            return new CardEighteenBinding(contentRoot, backgroundImage,
                                                                                                    cardEighteenDisplayableTag,
                                                                                                    cardEighteenEpigraphTextView,
                                                                                                    cardEighteenExclusivityTextView,
                                                                                                    cardEighteenExternalIcon, cardEighteenImageView,
                                                                                                    cardEighteenMoreMenuImageButton, cardEighteenPlayButton,
                                                                                                    cardEighteenPrimaryInfoTextView, cardEighteenProgressBar,
                                                                                                    cardEighteenReservedImageView, contentRoot,
                                                                                                    cardEighteenRoundedBackgroundImageView,
                                                                                                    cardEighteenRoundedImageView,
                                                                                                    cardEighteenSecondaryInfoTextView,
                                                                                                    cardEighteenSourceImageView, streamBinding,
                                                                                                    cardEighteenTertiaryInfoTextView,
                                                                                                    topContentContainer);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
