/*
 * Holds a form screen: a LinearLayout root, an app bar kept as a nested CastControlsBinding, a
 * ScrollView, a ConstraintLayout form, two ComposeView slots, a nested MultiContentBinding and a
 * FrameLayout. The constructor stores each argument in the field of the same name and getRoot
 * returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Scroll view with form layout.
 */
public final class ScrollFormBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, not a ConstraintLayout as in most neighbouring bindings.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CastControlsBinding appBar;

    @NonNull
    public final ConstraintLayout castControlsForm;

    /**
     * Shares its type with castControlsFormDateTimeCompose, so swapping these two constructor
     * arguments compiles; in the parameter list they are separated by the cast data binding.
     */
    @NonNull
    public final ComposeView castControlsFormAdvancedOptionsCompose;

    /**
     * This is a nested binding, not a view; its own fields give access to its children.
     */
    @NonNull
    public final MultiContentBinding castControlsFormCastData;

    @NonNull
    public final ComposeView castControlsFormDateTimeCompose;

    @NonNull
    public final ScrollView castControlsScrollview;

    @NonNull
    public final FrameLayout scheduleCastsFrame;

    public ScrollFormBinding(@NonNull LinearLayout rootView,
                             @NonNull CastControlsBinding appBar,
                             @NonNull ConstraintLayout castControlsForm,
                             @NonNull ComposeView castControlsFormAdvancedOptionsCompose,
                             @NonNull MultiContentBinding castControlsFormCastData,
                             @NonNull ComposeView castControlsFormDateTimeCompose,
                             @NonNull ScrollView castControlsScrollview,
                             @NonNull FrameLayout scheduleCastsFrame) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.castControlsForm = castControlsForm;
        this.castControlsFormAdvancedOptionsCompose = castControlsFormAdvancedOptionsCompose;
        this.castControlsFormCastData = castControlsFormCastData;
        this.castControlsFormDateTimeCompose = castControlsFormDateTimeCompose;
        this.castControlsScrollview = castControlsScrollview;
        this.scheduleCastsFrame = scheduleCastsFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
