/*
 * View binding for a LinearLayout root containing only a universal navbar view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sydarix.qub.universel.views.UniversalNavbarView;

import androidx.annotation.NonNull;

public final class NavbarContainerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UniversalNavbarView navbar;

  public NavbarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull UniversalNavbarView navbar) {
    this.rootView = rootView;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
