/*
 * References nine views of a menu item: two ConstraintLayouts, a close ImageButton, three
 * ImageViews and three TextViews. Instances are built from views a caller passes to the
 * constructor. getRoot returns rootLayout, the view to place in a parent, while contentLayout is a
 * separate field of the same type.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Fields are assigned by position. The three ImageViews (left, right, arrow) share a type, as
     * do the three TextViews, so swapped arguments compile and bind icons or text to the wrong
     * place.
     */
    public MenuItemBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull ConstraintLayout contentLayout,
                           @NonNull ImageButton closeButton,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitleText,
                           @NonNull ImageView leftIcon,
                           @NonNull ImageView rightIcon,
                           @NonNull TextView valueText,
                           @NonNull ImageView arrowIcon) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
