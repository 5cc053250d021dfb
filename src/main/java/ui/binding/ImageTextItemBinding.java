/*
 * Binding for an item of one image and one title under a ConstraintLayout root, which getRoot
 * returns.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    /**
     * The root is the last parameter here; the three types differ, so a misordered call does not
     * compile.
     */
    public ImageTextItemBinding(@NonNull ImageView imageView, @NonNull TextView titleView, @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
