package ui.binding;

import android.view.View;
import android.widget.ImageView;

import j.n0_2;
import z5.a_2;

/**
 * The root is typed as a plain View. The icon is exposed separately.
 */
public final class ImageHolderBinding implements a_2 {
  @n0_2
  public final View root;

  @n0_2
  public final ImageView icon;

  public ImageHolderBinding(@n0_2 View root, @n0_2 ImageView icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
