package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import j.n0_2;
import z5.a_2;
import z5.b_2;

/**
 * "See more" section.
 */
public final class SeeMoreBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ImageView seeMoreImageView;

    @n0_2
    public final TextView seeMoreSourceTextView;

    @n0_2
    public final TextView seeMoreTextView;

    public SeeMoreBinding(@n0_2 ImageView seeMoreImageView,
                          @n0_2 TextView seeMoreSourceTextView,
                          @n0_2 TextView seeMoreTextView,
                          @n0_2 ConstraintLayout rootView) {
        this.rootView = rootView;
        this.seeMoreImageView = seeMoreImageView;
        this.seeMoreSourceTextView = seeMoreSourceTextView;
        this.seeMoreTextView = seeMoreTextView;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }

    /**
     * Builds the binding from an inflated see-more layout. Throws ClassCastException if view is
     * not a ConstraintLayout. Otherwise throws NullPointerException naming the first missing
     * child, checked in order: image, source text, label.
     */
    @n0_2
    public static SeeMoreBinding bind(@n0_2 View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        ImageView imageView = (ImageView) b_2.a(R.id.seeMoreImageView, view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.seeMoreImageView)));
        }

        TextView sourceText = (TextView) b_2.a(R.id.seeMoreSourceTextView, view);
        if (sourceText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.seeMoreSourceTextView)));
        }

        TextView label = (TextView) b_2.a(R.id.seeMoreTextView, view);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.seeMoreTextView)));
        }

        // The constructor order is image, source, label, root. The two TextViews share a type, so
        // a swap would compile silently.
        return new SeeMoreBinding(imageView, sourceText, label, root);
    }
}
