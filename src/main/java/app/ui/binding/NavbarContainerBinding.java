package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sydarix.qub.universel.views.UniversalNavbarView;

import j.n0_2;

/**
 * Holds only a navbar inside a LinearLayout root.
 */
public final class NavbarContainerBinding implements z5.a_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final UniversalNavbarView navbar;

  public NavbarContainerBinding(@n0_2 LinearLayout rootView,
      @n0_2 UniversalNavbarView navbar) {
    this.rootView = rootView;
    this.navbar = navbar;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
