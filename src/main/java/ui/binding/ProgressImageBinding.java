package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressImageBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final View rootView;

    /**
     * The root is a plain View. progressBar comes before the two images, which are passed as
     * firstImage then secondImage.
     */
    public ProgressImageBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
