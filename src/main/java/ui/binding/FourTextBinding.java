package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import z5.a_2;

public final class FourTextBinding implements a_2 {
    @j.n0_2
    public final TextView firstText;
    @j.n0_2
    public final TextView fourthText;
    @j.n0_2
    public final ConstraintLayout rootLayout;
    @j.n0_2
    public final TextView secondText;
    @j.n0_2
    public final TextView thirdText;

    /**
     * All four texts share the TextView type, so argument position alone decides the field: after
     * the root they go first to fourth.
     */
    public FourTextBinding(@j.n0_2 ConstraintLayout rootLayout, @j.n0_2 TextView firstText, @j.n0_2 TextView secondText, @j.n0_2 TextView thirdText, @j.n0_2 TextView fourthText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
