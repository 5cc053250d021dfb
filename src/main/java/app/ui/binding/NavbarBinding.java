package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sydarix.qub.universel.views.UniversalNavbarView;

import j.n0_2;

/**
 * Pairs a navbar with a nested list screen binding under a LinearLayout root. getRoot returns that
 * outer root.
 */
public final class NavbarBinding implements z5.a_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final ListScreenBinding contentBinding;

  @n0_2
  public final UniversalNavbarView navbar;

  public NavbarBinding(@n0_2 LinearLayout rootView,
      @n0_2 ListScreenBinding contentBinding, @n0_2 UniversalNavbarView navbar) {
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
