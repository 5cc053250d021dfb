package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.universel.views.UniversalNavbarView;

import ui.binding.CardGridBinding;
import ui.binding.DoubleLayoutBinding;
import ui.binding.DualTextBinding;
import ui.binding.GridPanelBinding;

import j.n0_2;

/**
 * View holder for a screen that combines a navbar, a retry button and three layouts with five
 * nested bindings for header, footer, login content, section and list.
 */
public final class ScreenBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final GridPanelBinding headerBinding;

  @n0_2
  public final ConstraintLayout bodyLayout;

  @n0_2
  public final UniversalNavbarView navbar;

  @n0_2
  public final Button retryButton;

  @n0_2
  public final DoubleLayoutBinding footerBinding;

  @n0_2
  public final LoginContentBinding loginContent;

  @n0_2
  public final CardGridBinding sectionBinding;

  @n0_2
  public final DualTextBinding listBinding;

  @n0_2
  public final ConstraintLayout overlayLayout;

  @n0_2
  public final ConstraintLayout bottomLayout;

  /**
   * Arguments follow field order. Nested bindings are passed whole, so their views are reached
   * through them.
   */
  public ScreenBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 GridPanelBinding headerBinding, @n0_2 ConstraintLayout bodyLayout,
      @n0_2 UniversalNavbarView navbar, @n0_2 Button retryButton,
      @n0_2 DoubleLayoutBinding footerBinding, @n0_2 LoginContentBinding loginContent,
      @n0_2 CardGridBinding sectionBinding, @n0_2 DualTextBinding listBinding,
      @n0_2 ConstraintLayout overlayLayout, @n0_2 ConstraintLayout bottomLayout) {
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
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
