package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;

/**
 * View holder for a layout with a single image inside a ConstraintLayout root.
 */
public final class ImageOnlyBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final ImageView imageView;

  public ImageOnlyBinding(@n0_2 ConstraintLayout rootView, @n0_2 ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
