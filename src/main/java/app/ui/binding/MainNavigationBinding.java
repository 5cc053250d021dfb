/*
 * View binding for the main navigation layout. It holds a bottom navigation bar, a separator, a
 * content container, a nested mini-controller binding, two FrameLayout containers and a more-menu
 * view, all under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreMenuView;

import controls.MiniControllerBinding;

import androidx.annotation.NonNull;

public final class MainNavigationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Although named toolbar, this field is a nested MiniControllerBinding; reach its views through
   * that binding's fields.
   */
  @NonNull
  public final MiniControllerBinding toolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final NavMoreMenuView moreMenu;

  /**
   * fragmentContainer and overlayContainer are both FrameLayouts, so their positions in the
   * argument list must not be swapped.
   */
  public MainNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull View separatorView,
      @NonNull ConstraintLayout contentContainer, @NonNull MiniControllerBinding toolbar,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout overlayContainer,
      @NonNull NavMoreMenuView moreMenu) {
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
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
