package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import j.n0_2;

/**
 * View holder for the header layout: logo, fragment container, action button and three constraint
 * groups. Fields are final and set only by the constructor.
 */
public final class HeaderBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final ImageView logoImageView;

  @n0_2
  public final FragmentContainerView fragmentContainer;

  @n0_2
  public final Button actionButton;

  /**
   * Each Group is a ConstraintLayout helper that sets the visibility of all its referenced views
   * together.
   */
  @n0_2
  public final Group firstGroup;

  @n0_2
  public final Group secondGroup;

  @n0_2
  public final Group thirdGroup;

  public HeaderBinding(@n0_2 ConstraintLayout rootView, @n0_2 ImageView logoImageView,
      @n0_2 FragmentContainerView fragmentContainer, @n0_2 Button actionButton,
      @n0_2 Group firstGroup, @n0_2 Group secondGroup, @n0_2 Group thirdGroup) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.fragmentContainer = fragmentContainer;
    this.actionButton = actionButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
