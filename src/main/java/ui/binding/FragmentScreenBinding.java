package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import z5.a_2;

public final class FragmentScreenBinding implements a_2 {
    @j.n0_2
    public final Button actionButton;
    @j.n0_2
    public final ConstraintLayout contentLayout;
    @j.n0_2
    public final FragmentContainerView fragmentContainer;
    @j.n0_2
    public final Group groupOne;
    @j.n0_2
    public final Group groupTwo;
    @j.n0_2
    public final ConstraintLayout rootLayout;

    /**
     * Two ConstraintLayouts and two Groups share types, so position decides each field: root
     * first, contentLayout fourth, then groupOne and groupTwo. getRoot returns the root, not
     * contentLayout.
     */
    public FragmentScreenBinding(@j.n0_2 ConstraintLayout rootLayout, @j.n0_2 FragmentContainerView fragmentContainer, @j.n0_2 Button actionButton, @j.n0_2 ConstraintLayout contentLayout, @j.n0_2 Group groupOne, @j.n0_2 Group groupTwo) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
