package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

public final class ImageLabelRowBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final ImageView icon;

  @n0_2
  public final TextView label;

  /**
   * The root is passed last, after the icon and the label, unlike most bindings in this package.
   */
  public ImageLabelRowBinding(@n0_2 ImageView icon, @n0_2 TextView label,
      @n0_2 ConstraintLayout root) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
