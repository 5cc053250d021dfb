/*
 * Keeps typed references to the root ConstraintLayout, a ShortDescriptionView, an icon and a
 * button, returning the root from getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydarix.qub.toolbox.description.ShortDescriptionView;

public final class ShortDescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShortDescriptionView descriptionView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Button actionButton;

    /**
     * The four parameters have distinct types, so a mistake in argument order fails to compile
     * rather than filling the wrong field; no null checks are made.
     */
    public ShortDescriptionBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull ShortDescriptionView descriptionView,
                                   @NonNull ImageView iconImage,
                                   @NonNull Button actionButton) {
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
