/*
 * View binding whose LinearLayout root holds a universal navbar and a nested list screen binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sydarix.qub.universel.views.UniversalNavbarView;

import androidx.annotation.NonNull;

public final class NavbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListScreenBinding contentBinding;

  @NonNull
  public final UniversalNavbarView navbar;

  public NavbarBinding(@NonNull LinearLayout rootView,
      @NonNull ListScreenBinding contentBinding, @NonNull UniversalNavbarView navbar) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the layout type without a cast.
    return rootView;
  }
}
