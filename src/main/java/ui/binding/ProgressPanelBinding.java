/*
 * Combines a plain View root with a ProgressBar and two row bindings. An ImageTextRowBinding sits
 * above and an ImageLabelRowBinding below. Each row binding keeps its own ConstraintLayout root,
 * separate from this root.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageTextRowBinding headerBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageLabelRowBinding footerBinding;

  /**
   * The two row bindings have different types, so they cannot be swapped by mistake.
   */
  public ProgressPanelBinding(@NonNull View root,
      @NonNull ImageTextRowBinding headerBinding, @NonNull ProgressBar progressBar,
      @NonNull ImageLabelRowBinding footerBinding) {
    this.root = root;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
