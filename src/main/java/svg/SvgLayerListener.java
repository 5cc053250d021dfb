package svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.q_2;

import target.Target;
import target.ViewTarget;

/**
 * Switches the ImageView's layer type by outcome. The target must be a ViewTarget over an
 * ImageView, or the casts throw ClassCastException.
 */
public final class SvgLayerListener implements com.bumptech.glide.request.f_2<PictureDrawable> {

    /**
     * On failure, the view goes back to no layer.
     */
    @Override
    public final void a(q_2 exception, Target target) {
        ((ImageView) ((ViewTarget) target).view).setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public final void g(Object model, Target target) {
        final PictureDrawable picture = (PictureDrawable) model;
        ((ImageView) ((ViewTarget) target).view).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
