/*
 * Wraps an icon, a TextView and the ConstraintLayout root of an icon-and-text view, returning the
 * root from getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView iconImage;

    /**
     * The root is taken last although it is stored first. The three parameter types differ, so a
     * misordered call does not compile.
     */
    public IconTextBinding2(@NonNull ImageView iconImage,
                            @NonNull TextView textView,
                            @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.iconImage = iconImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
