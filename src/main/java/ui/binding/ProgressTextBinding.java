package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import j.n0_2;
import z5.a_2;

/**
 * The root is typed as a plain View, so callers that need layout methods must cast it themselves.
 */
public final class ProgressTextBinding implements a_2 {
  @n0_2
  public final View root;

  @n0_2
  public final ImageView icon;

  @n0_2
  public final ProgressBar progressBar;

  @n0_2
  public final TextView label;

  public ProgressTextBinding(@n0_2 View root, @n0_2 ImageView icon,
      @n0_2 ProgressBar progressBar, @n0_2 TextView label) {
    this.root = root;
    this.icon = icon;
    this.progressBar = progressBar;
    this.label = label;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
