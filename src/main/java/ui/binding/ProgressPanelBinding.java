package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import j.n0_2;
import z5.a_2;

/**
 * Holds two nested bindings rather than their views. Reach those views through headerBinding and
 * footerBinding.
 */
public final class ProgressPanelBinding implements a_2 {
  @n0_2
  public final View root;

  @n0_2
  public final ImageTextRowBinding headerBinding;

  @n0_2
  public final ProgressBar progressBar;

  @n0_2
  public final ImageLabelRowBinding footerBinding;

  public ProgressPanelBinding(@n0_2 View root,
      @n0_2 ImageTextRowBinding headerBinding, @n0_2 ProgressBar progressBar,
      @n0_2 ImageLabelRowBinding footerBinding) {
    this.root = root;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.footerBinding = footerBinding;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
