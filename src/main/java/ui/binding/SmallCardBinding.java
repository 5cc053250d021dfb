/*
 * Holds a small card's root, action button, plain image, title text and rounded image, all
 * supplied to the constructor and stored in final fields; no view lookup happens here, and getRoot
 * returns the root layout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydarix.qub.toolbox.RoundedImageView;

public final class SmallCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    /**
     * Typed as the toolbox RoundedImageView, separate from the plain ImageView in image, so
     * callers can use its own API without a cast.
     */
    @NonNull
    public final RoundedImageView roundedImage;

    public SmallCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button smallCardActionButton,
            @NonNull ImageView smallCardImageView,
            @NonNull TextView smallCardTitleTextView,
            @NonNull RoundedImageView smallCardRoundedImageView) {
        this.rootLayout = rootView;
        this.actionButton = smallCardActionButton;
        this.image = smallCardImageView;
        this.title = smallCardTitleTextView;
        this.roundedImage = smallCardRoundedImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
