package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import j.n0_2;
import z5.a_2;

/**
 * Double linear layout.
 */
public final class DoubleLayoutBinding implements a_2 {
    @n0_2
    public final LinearLayout rootView;

    @n0_2
    public final LinearLayout containersLayout;

    /**
     * Both arguments are LinearLayouts, so only their position separates the root from
     * containersLayout.
     */
    public DoubleLayoutBinding(@n0_2 LinearLayout rootView,
                               @n0_2 LinearLayout containersLayout) {
        this.rootView = rootView;
        this.containersLayout = containersLayout;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
