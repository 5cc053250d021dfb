package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.universel.views.UniversalNavbarView;

import ui.binding.MultiContentBinding;

import j.n0_2;

/**
 * Pairs a navbar with a nested multi-content binding under a ConstraintLayout root. getRoot
 * returns the outer root.
 */
public final class NavbarScreenBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final MultiContentBinding contentBinding;

  @n0_2
  public final UniversalNavbarView navbar;

  public NavbarScreenBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 MultiContentBinding contentBinding, @n0_2 UniversalNavbarView navbar) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.navbar = navbar;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
