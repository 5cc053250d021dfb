/*
 * Holds a ConstraintLayout root with a title TextView and an ImageView icon.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    /**
     * Parameters run icon, titleText, root, not the field order. Root is last and icon is first,
     * so calls must follow this order.
     */
    public ImageTextRowBinding(@NonNull ImageView icon,
            @NonNull TextView titleText, @NonNull ConstraintLayout root) {
        this.root = root;
        this.titleText = titleText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
