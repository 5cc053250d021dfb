package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Icon and text combo.
 */
public final class IconTextBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ImageView sportFilterIcon;

    @n0_2
    public final TextView sportFilterName;

    /**
     * rootView is the last argument here, so pass icon, name, then root.
     */
    public IconTextBinding(@n0_2 ImageView sportFilterIcon,
                           @n0_2 TextView sportFilterName,
                           @n0_2 ConstraintLayout rootView) {
        this.rootView = rootView;
        this.sportFilterIcon = sportFilterIcon;
        this.sportFilterName = sportFilterName;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
