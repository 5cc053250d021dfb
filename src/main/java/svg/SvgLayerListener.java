package svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * A request listener for PictureDrawable loads that switches the target ImageView to a software
 * layer when a result arrives and back to no layer when the load fails. Both callbacks return
 * false, so Glide still shows the result or the error drawable itself.
 */
public final class SvgLayerListener implements com.bumptech.glide.request.RequestListener<PictureDrawable> {

    /**
     * The target must be a ViewTarget around an ImageView; any other target fails the casts with
     * ClassCastException.
     */
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        ((ImageView) ((ViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    /**
     * The same casts as onLoadFailed apply here, so any other kind of target fails with
     * ClassCastException.
     */
    @Override
    public final boolean onResourceReady(PictureDrawable model, Object source, Target target, DataSource dataSource, boolean isFirstResource) {
        final PictureDrawable picture = (PictureDrawable) model;
        ((ImageView) ((ViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
