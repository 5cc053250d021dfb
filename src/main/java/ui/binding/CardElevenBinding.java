/*
 * Gathers the views of a card layout into typed final fields, so callers can use them without
 * searching the tree again. The static bind method resolves required children by ID one after
 * another in a fixed nested order. A binding is built only after the last lookup succeeds, and the
 * first failure ends the walk with a NullPointerException carrying that child's resource name. The
 * root passed to bind is cast to ConstraintLayout and stored both as the root returned by getRoot
 * and as contentContainer. Helper views such as barriers, guidelines and a spacer are resolved
 * like any other child.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.netcosports.andjdm.R;
import com.sydarix.qub.toolbox.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * views for its whole life.
 */
public final class CardElevenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView image;
    /**
     * Typed as Button and filled from the parameter cardElevenDirectTagTextView; a lookup of that
     * ID in bind must find a Button-compatible view.
     */
    @NonNull
    public final Button button;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView logo;
    /**
     * Typed as a plain View, so any view class under the matching ID is accepted here.
     */
    @NonNull
    public final View spacer;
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
     * For a binding made by bind, this is the root view itself, the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ImageView roundedBackground;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final TextView secondaryInfo;
    @NonNull
    public final ImageView sourceImage;
    @NonNull
    public final TextView tertiaryInfo;
    /**
     * A ConstraintLayout Guideline, which is a View subclass, so it can be held and looked up like
     * the other children.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Fields are named independently of parameters: cardElevenBackgroundImageView goes to image,
     * cardElevenImageView to logo, cardElevenDirectTagTextView to button,
     * cardElevenEpigraphTextView to titleText, cardElevenExclusivityTextView to subtitleText,
     * cardElevenExternalIcon to frame, and cardElevenVerticalGuideline to guideline. Nothing is
     * checked at runtime.
     */
    public CardElevenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cardElevenBackgroundImageView,
            @NonNull Button cardElevenDirectTagTextView,
            @NonNull TextView cardElevenEpigraphTextView,
            @NonNull TextView cardElevenExclusivityTextView,
            @NonNull FrameLayout cardElevenExternalIcon,
            @NonNull ImageView cardElevenImageView, @NonNull View spacer,
            @NonNull ImageButton cardElevenMoreMenuImageButton,
            @NonNull ImageButton cardElevenPlayButton,
            @NonNull TextView cardElevenPrimaryInfoTextView,
            @NonNull ProgressBar cardElevenProgressBar,
            @NonNull ImageView cardElevenReservedImageView,
            @NonNull ConstraintLayout contentContainer,
            @NonNull ImageView cardElevenRoundedBackgroundImageView,
            @NonNull RoundedImageView cardElevenRoundedImageView,
            @NonNull TextView cardElevenSecondaryInfoTextView,
            @NonNull ImageView cardElevenSourceImageView,
            @NonNull TextView cardElevenTertiaryInfoTextView,
            @NonNull Guideline cardElevenVerticalGuideline) {
        this.rootLayout = rootView;
        this.image = cardElevenBackgroundImageView;
        this.button = cardElevenDirectTagTextView;
        this.titleText = cardElevenEpigraphTextView;
        this.subtitleText = cardElevenExclusivityTextView;
        this.frame = cardElevenExternalIcon;
        this.logo = cardElevenImageView;
        this.spacer = spacer;
        this.moreMenuButton = cardElevenMoreMenuImageButton;
        this.playButton = cardElevenPlayButton;
        this.primaryInfo = cardElevenPrimaryInfoTextView;
        this.progressBar = cardElevenProgressBar;
        this.reservedImage = cardElevenReservedImageView;
        this.contentContainer = contentContainer;
        this.roundedBackground = cardElevenRoundedBackgroundImageView;
        this.roundedImage = cardElevenRoundedImageView;
        this.secondaryInfo = cardElevenSecondaryInfoTextView;
        this.sourceImage = cardElevenSourceImageView;
        this.tertiaryInfo = cardElevenTertiaryInfoTextView;
        this.guideline = cardElevenVerticalGuideline;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Takes the inflated card root and searches only its descendants through
     * ViewBindings.findChildViewById, which returns null when no descendant has the ID. The result
     * is complete or the method throws; null is never returned.
     */
    @NonNull
    public static CardElevenBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so at the throw it holds the ID of the lookup whose null
        // result ended the walk.
        int id;
        id = R.id.cardElevenBackgroundBarrier;
        // Typed as View, so a child of any class with this ID lets the walk continue; only its
        // presence decides the branch.
        View cardElevenBackgroundBarrier = ViewBindings.findChildViewById(view, R.id.cardElevenBackgroundBarrier);
        if (cardElevenBackgroundBarrier != null) {
            id = R.id.cardElevenBackgroundImageView;
            ImageView cardElevenBackgroundImageView = ViewBindings.findChildViewById(view, R.id.cardElevenBackgroundImageView);
            if (cardElevenBackgroundImageView != null) {
                id = R.id.cardElevenBarrierTop;
                // Typed as Barrier, unlike the preceding lookup. A child with this ID that is not
                // a Barrier therefore throws ClassCastException at this assignment instead of the
                // missing-view error.
                Barrier cardElevenBarrierTop = ViewBindings.findChildViewById(view, R.id.cardElevenBarrierTop);
                if (cardElevenBarrierTop != null) {
                    id = R.id.cardElevenCardView;
                    CardView cardElevenCardView = ViewBindings.findChildViewById(view, R.id.cardElevenCardView);
                    if (cardElevenCardView != null) {
                        id = R.id.cardElevenContentContainer;
                        ConstraintLayout cardElevenContentContainer = ViewBindings.findChildViewById(view, R.id.cardElevenContentContainer);
                        // Each successful check nests the next lookup inside it, so one failure
                        // skips all remaining lookups and falls through to the throw below the
                        // outermost block.
                        if (cardElevenContentContainer != null) {
                            id = R.id.cardElevenDirectTagTextView;
                            Button cardElevenDirectTagTextView = ViewBindings.findChildViewById(view, R.id.cardElevenDirectTagTextView);
                            if (cardElevenDirectTagTextView != null) {
                                id = R.id.cardElevenEpigraphTextView;
                                TextView cardElevenEpigraphTextView = ViewBindings.findChildViewById(view, R.id.cardElevenEpigraphTextView);
                                if (cardElevenEpigraphTextView != null) {
                                    id = R.id.cardElevenExclusivityTextView;
                                    TextView cardElevenExclusivityTextView = ViewBindings.findChildViewById(view, R.id.cardElevenExclusivityTextView);
                                    if (cardElevenExclusivityTextView != null) {
                                        id = R.id.cardElevenExternalIcon;
                                        FrameLayout cardElevenExternalIcon = ViewBindings.findChildViewById(view, R.id.cardElevenExternalIcon);
                                        if (cardElevenExternalIcon != null) {
                                            id = R.id.cardElevenHorizontalTopGuideline;
                                            Guideline cardElevenHorizontalTopGuideline = ViewBindings.findChildViewById(view, R.id.cardElevenHorizontalTopGuideline);
                                            if (cardElevenHorizontalTopGuideline != null) {
                                                id = R.id.cardElevenImageView;
                                                ImageView cardElevenImageView = ViewBindings.findChildViewById(view, R.id.cardElevenImageView);
                                                if (cardElevenImageView != null) {
                                                    id = R.id.cardElevenImageViewHorizontalSpacer;
                                                    // Held as a plain View and later passed as the
                                                    // spacer argument, so its class is not constrained.
                                                    View cardElevenImageViewHorizontalSpacer = ViewBindings.findChildViewById(view, R.id.cardElevenImageViewHorizontalSpacer);
                                                    if (cardElevenImageViewHorizontalSpacer != null) {
                                                        id = R.id.cardElevenMoreMenuImageButton;
                                                        ImageButton cardElevenMoreMenuImageButton = ViewBindings.findChildViewById(view, R.id.cardElevenMoreMenuImageButton);
                                                        if (cardElevenMoreMenuImageButton != null) {
                                                            // Example: if the play button is absent, the lookups
                                                            // before it succeed, id becomes
                                                            // R.id.cardElevenPlayButton, and findChildViewById
                                                            // returns null. Every later branch is skipped, and
                                                            // the exception message ends with that ID's resource
                                                            // name.
                                                            id = R.id.cardElevenPlayButton;
                                                            ImageButton cardElevenPlayButton = ViewBindings.findChildViewById(view, R.id.cardElevenPlayButton);
                                                            if (cardElevenPlayButton != null) {
                                                                id = R.id.cardElevenPrimaryInfoTextView;
                                                                TextView cardElevenPrimaryInfoTextView = ViewBindings.findChildViewById(view, R.id.cardElevenPrimaryInfoTextView);
                                                                if (cardElevenPrimaryInfoTextView != null) {
                                                                    id = R.id.cardElevenProgressBar;
                                                                    ProgressBar cardElevenProgressBar = ViewBindings.findChildViewById(view, R.id.cardElevenProgressBar);
                                                                    if (cardElevenProgressBar != null) {
                                                                        id = R.id.cardElevenReservedImageView;
                                                                        ImageView cardElevenReservedImageView = ViewBindings.findChildViewById(view, R.id.cardElevenReservedImageView);
                                                                        if (cardElevenReservedImageView != null) {
                                                                            // Casts the root rather than looking it up, so a
                                                                            // root that is not a ConstraintLayout fails with
                                                                            // ClassCastException. This happens only after the
                                                                            // earlier lookups pass, so a missing earlier child
                                                                            // is reported first.
                                                                            ConstraintLayout contentContainer = (ConstraintLayout) view;
                                                                            id = R.id.cardElevenRoundedBackgroundImageView;
                                                                            ImageView cardElevenRoundedBackgroundImageView = ViewBindings.findChildViewById(view, R.id.cardElevenRoundedBackgroundImageView);
                                                                            if (cardElevenRoundedBackgroundImageView != null) {
                                                                                id = R.id.cardElevenRoundedImageView;
                                                                                RoundedImageView cardElevenRoundedImageView = ViewBindings.findChildViewById(view, R.id.cardElevenRoundedImageView);
                                                                                if (cardElevenRoundedImageView != null) {
                                                                                    id = R.id.cardElevenSecondaryInfoTextView;
                                                                                    TextView cardElevenSecondaryInfoTextView = ViewBindings.findChildViewById(view, R.id.cardElevenSecondaryInfoTextView);
                                                                                    if (cardElevenSecondaryInfoTextView != null) {
                                                                                        id = R.id.cardElevenSourceImageView;
                                                                                        ImageView cardElevenSourceImageView = ViewBindings.findChildViewById(view, R.id.cardElevenSourceImageView);
                                                                                        if (cardElevenSourceImageView != null) {
                                                                                            id = R.id.cardElevenTertiaryInfoTextView;
                                                                                            TextView cardElevenTertiaryInfoTextView = ViewBindings.findChildViewById(view, R.id.cardElevenTertiaryInfoTextView);
                                                                                            // Example: if only the vertical guideline is absent,
                                                                                            // every earlier lookup and the root cast succeed,
                                                                                            // yet no binding is created and the error names
                                                                                            // cardElevenVerticalGuideline.
                                                                                            if (cardElevenTertiaryInfoTextView != null) {
                                                                                                id = R.id.cardElevenVerticalGuideline;
                                                                                                Guideline cardElevenVerticalGuideline = ViewBindings.findChildViewById(view, R.id.cardElevenVerticalGuideline);
                                                                                                // Only this innermost branch constructs a binding,
                                                                                                // which keeps partially resolved results from ever
                                                                                                // reaching a caller.
                                                                                                if (cardElevenVerticalGuideline != null) {
                                                                                                    // contentContainer is passed both as rootView and as
                                                                                                    // contentContainer, so getRoot() and the
                                                                                                    // contentContainer field return the same view that
                                                                                                    // bind received.
                                                                                                    return new CardElevenBinding(contentContainer,
                                                                                                            cardElevenBackgroundImageView,
                                                                                                            cardElevenDirectTagTextView,
                                                                                                            cardElevenEpigraphTextView,
                                                                                                            cardElevenExclusivityTextView,
                                                                                                            cardElevenExternalIcon, cardElevenImageView,
                                                                                                            cardElevenImageViewHorizontalSpacer,
                                                                                                            cardElevenMoreMenuImageButton,
                                                                                                            cardElevenPlayButton,
                                                                                                            cardElevenPrimaryInfoTextView,
                                                                                                            cardElevenProgressBar,
                                                                                                            cardElevenReservedImageView, contentContainer,
                                                                                                            cardElevenRoundedBackgroundImageView,
                                                                                                            cardElevenRoundedImageView,
                                                                                                            cardElevenSecondaryInfoTextView,
                                                                                                            cardElevenSourceImageView,
                                                                                                            cardElevenTertiaryInfoTextView,
                                                                                                            cardElevenVerticalGuideline);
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
            }
        }
        // id holds the first required child view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
