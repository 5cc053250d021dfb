/*
 * Item binding with two images, a title and an inner ConstraintLayout under a ConstraintLayout
 * root; the constructor only stores them.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualImageItemBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Inner container, separate from rootLayout, which is the view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView titleView;

    public DualImageItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView firstImage, @NonNull ConstraintLayout secondLayout, @NonNull ImageView secondImage, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondLayout = secondLayout;
        this.secondImage = secondImage;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The outer ConstraintLayout is the view to attach for this item.
        return rootLayout;
    }
}
