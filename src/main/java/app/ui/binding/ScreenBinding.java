/*
 * View binding for a composite screen under a ConstraintLayout root. It combines a universal
 * navbar and a retry button, three plain ConstraintLayouts for body, overlay and bottom, and five
 * nested bindings including login content. Nested bindings expose their own views, so reach inner
 * views through them, not through this root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.universel.views.UniversalNavbarView;

import ui.binding.CardGridBinding;
import ui.binding.DoubleLayoutBinding;
import ui.binding.DualTextBinding;
import ui.binding.GridPanelBinding;

import androidx.annotation.NonNull;

public final class ScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GridPanelBinding headerBinding;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final UniversalNavbarView navbar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final DoubleLayoutBinding footerBinding;

  @NonNull
  public final LoginContentBinding loginContent;

  @NonNull
  public final CardGridBinding sectionBinding;

  @NonNull
  public final DualTextBinding listBinding;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Eleven arguments are stored positionally. Three of them are ConstraintLayouts besides the
   * root, so a call with rootView, bodyLayout, overlayLayout or bottomLayout out of order would
   * still compile while binding the wrong views.
   */
  public ScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridPanelBinding headerBinding, @NonNull ConstraintLayout bodyLayout,
      @NonNull UniversalNavbarView navbar, @NonNull Button retryButton,
      @NonNull DoubleLayoutBinding footerBinding, @NonNull LoginContentBinding loginContent,
      @NonNull CardGridBinding sectionBinding, @NonNull DualTextBinding listBinding,
      @NonNull ConstraintLayout overlayLayout, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.bodyLayout = bodyLayout;
    this.navbar = navbar;
    this.retryButton = retryButton;
    this.footerBinding = footerBinding;
    this.loginContent = loginContent;
    this.sectionBinding = sectionBinding;
    this.listBinding = listBinding;
    this.overlayLayout = overlayLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
