/*
 * View binding for a header that holds a logo, a fragment container, an action button and three
 * ConstraintLayout Groups under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Button actionButton;

  /**
   * A ConstraintLayout Group applies visibility and elevation to all the views it references at
   * once. The three groups share a type, so their order in the constructor matters.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  /**
   * Arguments are stored as passed, in the same order as the fields.
   */
  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImageView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Button actionButton,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.fragmentContainer = fragmentContainer;
    this.actionButton = actionButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
