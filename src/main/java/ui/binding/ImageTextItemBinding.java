package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import z5.a_2;

public final class ImageTextItemBinding implements a_2 {
    @j.n0_2
    public final ImageView imageView;
    @j.n0_2
    public final ConstraintLayout rootLayout;
    @j.n0_2
    public final TextView titleView;

    /**
     * The root layout is the last argument but is what getRoot returns; imageView and titleView
     * come first.
     */
    public ImageTextItemBinding(@j.n0_2 ImageView imageView, @j.n0_2 TextView titleView, @j.n0_2 ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
