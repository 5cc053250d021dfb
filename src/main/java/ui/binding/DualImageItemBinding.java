package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import z5.a_2;

public final class DualImageItemBinding implements a_2 {
    @j.n0_2
    public final ImageView firstImage;
    @j.n0_2
    public final ConstraintLayout rootLayout;
    @j.n0_2
    public final ConstraintLayout secondLayout;
    @j.n0_2
    public final ImageView secondImage;
    @j.n0_2
    public final TextView titleView;

    /**
     * Two ConstraintLayouts: the first argument is the root returned by getRoot, the third is
     * secondLayout. The images come second and fourth, and titleView is last.
     */
    public DualImageItemBinding(@j.n0_2 ConstraintLayout rootLayout, @j.n0_2 ImageView firstImage, @j.n0_2 ConstraintLayout secondLayout, @j.n0_2 ImageView secondImage, @j.n0_2 TextView titleView) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondLayout = secondLayout;
        this.secondImage = secondImage;
        this.titleView = titleView;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
