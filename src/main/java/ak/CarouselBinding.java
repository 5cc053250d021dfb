/*
 * Binds the carousel include from its root view. It finds its one button by id and throws a
 * NullPointerException naming that id when the button is absent.
 */
package ak;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

/**
 * The balados carousel: a ConstraintLayout holding its button.
 */
public final class CarouselBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button button;

    public CarouselBinding(@NonNull ConstraintLayout root, @NonNull Button button) {
        this.root = root;
        this.button = button;
    }

    @NonNull
    public static CarouselBinding bind(@NonNull View rootView) {
        Button button = ViewBindings.findChildViewById(rootView, R.id.baladosCarouselButton);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.baladosCarouselButton)));
        }
        // The root is cast without a check, so it must be a ConstraintLayout or this line throws.
        return new CarouselBinding((ConstraintLayout) rootView, button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
