/*
 * Holds the views of a screen with a fragment container, an action button, an inner content layout
 * and two constraint groups, all under a ConstraintLayout root that getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentScreenBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Host view into which fragments are placed through a FragmentManager.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * A ConstraintLayout Group is not a container: its visibility is applied to every view it
     * references, so each group toggles a set of views at once.
     */
    @NonNull
    public final Group groupOne;
    @NonNull
    public final Group groupTwo;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull FragmentContainerView fragmentContainer, @NonNull Button actionButton, @NonNull ConstraintLayout contentLayout, @NonNull Group groupOne, @NonNull Group groupTwo) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
