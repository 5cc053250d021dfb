/*
 * Holds a ConstraintLayout root with an ImageView and a TextView label.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageLabelRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Root comes last here, after icon and label, unlike the field order. A call written root-first
   * will not compile, since the argument types differ.
   */
  public ImageLabelRowBinding(@NonNull ImageView icon, @NonNull TextView label,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
