/*
 * Holds a root typed as View with an ImageView icon, a ProgressBar and a TextView label.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressTextBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView label;

  /**
   * Each argument has its own type except root, which accepts any View.
   */
  public ProgressTextBinding(@NonNull View root, @NonNull ImageView icon,
      @NonNull ProgressBar progressBar, @NonNull TextView label) {
    this.root = root;
    this.icon = icon;
    this.progressBar = progressBar;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
