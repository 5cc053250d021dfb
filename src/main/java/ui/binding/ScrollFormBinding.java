package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Scroll view with form layout.
 */
public final class ScrollFormBinding implements a_2 {
    /**
     * Unlike most bindings in this package, the root here is a LinearLayout.
     */
    @n0_2
    public final LinearLayout rootView;

    /**
     * appBar and castControlsFormCastData are nested bindings rather than views.
     */
    @n0_2
    public final CastControlsBinding appBar;

    @n0_2
    public final ConstraintLayout castControlsForm;

    @n0_2
    public final ComposeView castControlsFormAdvancedOptionsCompose;

    @n0_2
    public final MultiContentBinding castControlsFormCastData;

    @n0_2
    public final ComposeView castControlsFormDateTimeCompose;

    @n0_2
    public final ScrollView castControlsScrollview;

    @n0_2
    public final FrameLayout scheduleCastsFrame;

    /**
     * Two ComposeView arguments share a type: advanced options comes first, then date and time.
     * Swapping them compiles but hosts content in the wrong slot.
     */
    public ScrollFormBinding(@n0_2 LinearLayout rootView,
                             @n0_2 CastControlsBinding appBar,
                             @n0_2 ConstraintLayout castControlsForm,
                             @n0_2 ComposeView castControlsFormAdvancedOptionsCompose,
                             @n0_2 MultiContentBinding castControlsFormCastData,
                             @n0_2 ComposeView castControlsFormDateTimeCompose,
                             @n0_2 ScrollView castControlsScrollview,
                             @n0_2 FrameLayout scheduleCastsFrame) {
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
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
