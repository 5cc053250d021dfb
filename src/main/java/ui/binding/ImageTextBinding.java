/*
 * Holds an ImageView and a TextView under a ConstraintLayout root; the constructor stores them and
 * getRoot returns the root. The shape is the same as IconTextBinding, but the field names differ.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Image and text combo.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView otherScoresSportFilterIconImageView;

    @NonNull
    public final TextView otherScoresSportFilterNameTextView;

    /**
     * The order is image, text, root. All three types differ, so passing the root first fails to
     * compile instead of binding the wrong view.
     */
    public ImageTextBinding(@NonNull ImageView otherScoresSportFilterIconImageView,
                            @NonNull TextView otherScoresSportFilterNameTextView,
                            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.otherScoresSportFilterIconImageView = otherScoresSportFilterIconImageView;
        this.otherScoresSportFilterNameTextView = otherScoresSportFilterNameTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
