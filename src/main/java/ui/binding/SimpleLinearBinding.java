package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import j.n0_2;
import z5.a_2;

public final class SimpleLinearBinding implements a_2 {
  @n0_2
  public final LinearLayout root;

  public SimpleLinearBinding(@n0_2 LinearLayout root) {
    this.root = root;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }

  /**
   * Casts the view without any lookup. A root that is not a LinearLayout throws ClassCastException
   * here.
   */
  @n0_2
  public static SimpleLinearBinding bind(@n0_2 View rootView) {
    return new SimpleLinearBinding((LinearLayout) rootView);
  }

}
