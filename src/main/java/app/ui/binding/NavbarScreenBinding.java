/*
 * View binding for a ConstraintLayout root that holds a universal navbar and a nested
 * multi-content binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.universel.views.UniversalNavbarView;

import ui.binding.MultiContentBinding;

import androidx.annotation.NonNull;

public final class NavbarScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding; its views are reached through its own fields.
   */
  @NonNull
  public final MultiContentBinding contentBinding;

  @NonNull
  public final UniversalNavbarView navbar;

  public NavbarScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiContentBinding contentBinding, @NonNull UniversalNavbarView navbar) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
