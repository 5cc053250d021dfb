/*
 * Holds typed references to the seven views of a card item, with the CardView as the root that
 * getRoot returns. Besides the public fields, it offers getters that expose the same views under
 * other names, so code using the getters and code using the fields reach the same view objects.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextView subtitleText;

    /**
     * Stores each argument unchanged, with no lookup or check.
     */
    public CardItemBinding(@NonNull CardView cardView,
                           @NonNull View dividerView,
                           @NonNull TextView titleText,
                           @NonNull ImageView iconImage,
                           @NonNull Button actionButton,
                           @NonNull LinearLayout linearContainer,
                           @NonNull TextView subtitleText) {
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.linearContainer = linearContainer;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }

    /* The fields under the names the instant story card (ui.instantstory.InstantStoryViewHolder) uses. */

    public ImageView getImageView() {
        return this.iconImage;
    }

    /**
     * Returns subtitleText, not titleText, so code calling getTitle writes into the subtitle view.
     */
    public TextView getTitle() {
        return this.subtitleText;
    }

    /**
     * Returns titleText, so getTitle and getHighlighted are crossed relative to the field names.
     */
    public TextView getHighlighted() {
        return this.titleText;
    }

    public Button getSourcePrimaryInterestButton() {
        return this.actionButton;
    }

    /**
     * Returns the divider view, typed as a plain View, under the background text name.
     */
    public View getBackgroundText() {
        return this.dividerView;
    }

    public LinearLayout getTextContainer() {
        return this.linearContainer;
    }
}
