/*
 * Binds a ConstraintLayout with an image and two text views. bind finds each child by ID on an
 * already inflated view, throws a NullPointerException naming the first missing one, and returns a
 * binding whose root is the view passed in.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * "See more" section.
 */
public final class SeeMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView seeMoreImageView;

    @NonNull
    public final TextView seeMoreSourceTextView;

    @NonNull
    public final TextView seeMoreTextView;

    /**
     * The root is the last parameter, and bind passes it in that position.
     */
    public SeeMoreBinding(@NonNull ImageView seeMoreImageView,
                          @NonNull TextView seeMoreSourceTextView,
                          @NonNull TextView seeMoreTextView,
                          @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.seeMoreImageView = seeMoreImageView;
        this.seeMoreSourceTextView = seeMoreSourceTextView;
        this.seeMoreTextView = seeMoreTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeeMoreBinding bind(@NonNull View view) {
        // The cast runs first, so a view of the wrong type throws ClassCastException before any
        // child check.
        ConstraintLayout root = (ConstraintLayout) view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.seeMoreImageView);
        if (imageView == null) {
            // The message is the fixed prefix plus getResourceName, which gives the ID's full
            // name, including package and type.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.seeMoreImageView)));
        }

        TextView sourceText = (TextView) ViewBindings.findChildViewById(view, R.id.seeMoreSourceTextView);
        if (sourceText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.seeMoreSourceTextView)));
        }

        // Checks run image, source, label; if both the source and the label are missing, only the
        // source's ID appears in the message.
        TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.seeMoreTextView);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.seeMoreTextView)));
        }

        return new SeeMoreBinding(imageView, sourceText, label, root);
    }
}
