package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import z5.a_2;

public final class ProgressImageBinding implements a_2 {
    @j.n0_2
    public final ImageView firstImage;
    @j.n0_2
    public final ProgressBar progressBar;
    @j.n0_2
    public final ImageView secondImage;
    @j.n0_2
    public final View rootView;

    /**
     * The root is a plain View. progressBar comes before the two images, which are passed as
     * firstImage then secondImage.
     */
    public ProgressImageBinding(@j.n0_2 View rootView, @j.n0_2 ProgressBar progressBar, @j.n0_2 ImageView firstImage, @j.n0_2 ImageView secondImage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootView;
    }
}
