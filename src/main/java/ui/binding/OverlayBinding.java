/*
 * Keeps an image, a text view and their constraint-layout root for an overlay item, all handed in
 * by the caller with no lookup.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    /**
     * The root comes last in the parameter list here, but it is still the value getRoot returns.
     */
    public OverlayBinding(@NonNull ImageView overlayItemImageView,
            @NonNull TextView overlayItemTextView,
            @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.image = overlayItemImageView;
        this.text = overlayItemTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
