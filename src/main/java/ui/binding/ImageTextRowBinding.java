package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

public final class ImageTextRowBinding implements a_2 {

    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final TextView titleText;

    @n0_2
    public final ImageView icon;

    /**
     * The root comes last here, unlike most bindings in this package. The three parameter types
     * differ, so a wrong order fails to compile.
     */
    public ImageTextRowBinding(@n0_2 ImageView icon,
            @n0_2 TextView titleText, @n0_2 ConstraintLayout root) {
        this.root = root;
        this.titleText = titleText;
        this.icon = icon;
    }

    @Override
    @n0_2
    public View getRoot() {
        return root;
    }

}
