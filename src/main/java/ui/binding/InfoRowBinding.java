package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import j.n0_2;
import z5.a_2;

/**
 * Exposes the root and label views. getRoot returns the LinearLayout passed first.
 */
public final class InfoRowBinding implements a_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final TextView label;

  public InfoRowBinding(@n0_2 LinearLayout root, @n0_2 ImageView icon,
      @n0_2 TextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
