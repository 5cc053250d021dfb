package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreMenuView;

import controls.MiniControllerBinding;

import j.n0_2;

/**
 * Holds the views of the main navigation layout. Every field is assigned once in the constructor,
 * and getRoot returns rootView.
 */
public final class MainNavigationBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final BottomNavigationView bottomNavigation;

  @n0_2
  public final View separatorView;

  @n0_2
  public final ConstraintLayout contentContainer;

  /**
   * The toolbar is a nested binding rather than a view, so its views are reached through it.
   */
  @n0_2
  public final MiniControllerBinding toolbar;

  @n0_2
  public final FrameLayout fragmentContainer;

  @n0_2
  public final FrameLayout overlayContainer;

  @n0_2
  public final NavMoreMenuView moreMenu;

  public MainNavigationBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 BottomNavigationView bottomNavigation, @n0_2 View separatorView,
      @n0_2 ConstraintLayout contentContainer, @n0_2 MiniControllerBinding toolbar,
      @n0_2 FrameLayout fragmentContainer, @n0_2 FrameLayout overlayContainer,
      @n0_2 NavMoreMenuView moreMenu) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.separatorView = separatorView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
    this.overlayContainer = overlayContainer;
    this.moreMenu = moreMenu;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
