package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Image and text combo.
 */
public final class ImageTextBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ImageView otherScoresSportFilterIconImageView;

    @n0_2
    public final TextView otherScoresSportFilterNameTextView;

    /**
     * rootView is the last argument here but is stored first. Call sites must pass icon, name,
     * then root.
     */
    public ImageTextBinding(@n0_2 ImageView otherScoresSportFilterIconImageView,
                            @n0_2 TextView otherScoresSportFilterNameTextView,
                            @n0_2 ConstraintLayout rootView) {
        this.rootView = rootView;
        this.otherScoresSportFilterIconImageView = otherScoresSportFilterIconImageView;
        this.otherScoresSportFilterNameTextView = otherScoresSportFilterNameTextView;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
