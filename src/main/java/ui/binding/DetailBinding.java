/*
 * References the nine views of a detail layout: six TextViews, a close ImageButton, an icon and
 * the ConstraintLayout root. It has no inflate method, so a caller supplies the whole set through
 * the constructor, and getRoot returns rootLayout for adding to a parent.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView badgeText;

    /**
     * Six of the parameters are TextViews, so each assignment depends on argument position.
     * Passing dateText where timeText is expected compiles and writes to the wrong view.
     */
    public DetailBinding(@NonNull ConstraintLayout rootLayout,
                         @NonNull TextView titleText,
                         @NonNull TextView subtitleText,
                         @NonNull ImageButton closeButton,
                         @NonNull TextView priceText,
                         @NonNull TextView dateText,
                         @NonNull TextView timeText,
                         @NonNull ImageView iconImage,
                         @NonNull TextView badgeText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
