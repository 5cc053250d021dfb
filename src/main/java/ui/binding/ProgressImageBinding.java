/*
 * Binding for a progress bar and two images that are merged into a caller's ViewGroup instead of
 * having a root of their own. inflate adds the views to the parent, then looks each one up inside
 * it, so getRoot returns the parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

public final class ProgressImageBinding implements ViewBinding {
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView unselectedImage;
    @NonNull
    public final View rootView;

    /**
     * The third argument becomes selectedImage and the fourth unselectedImage.
     */
    public ProgressImageBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.selectedImage = firstImage;
        this.unselectedImage = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates progress_image_layout (a merge layout) into parent, which becomes the root.
     */
    @NonNull
    public static ProgressImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated views to parent; a merge layout needs a
        // non-null parent to attach to.
        inflater.inflate(R.layout.progress_image_layout, parent);
        int id = R.id.progressImageProgressBar;
        // id is set before each lookup, so on failure it names the view that was missing.
        ProgressBar progressBar = ViewBindings.findChildViewById(parent, id);
        if (progressBar != null) {
            id = R.id.progressImageSelectedImage;
            ImageView selectedImage = ViewBindings.findChildViewById(parent, id);
            if (selectedImage != null) {
                id = R.id.progressImageUnselectedImage;
                ImageView unselectedImage = ViewBindings.findChildViewById(parent, id);
                if (unselectedImage != null) {
                    // parent is stored as rootView, so getRoot returns the caller's ViewGroup, not
                    // a view created by this inflation.
                    return new ProgressImageBinding(parent, progressBar, selectedImage, unselectedImage);
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
