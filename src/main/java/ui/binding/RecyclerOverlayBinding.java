package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import j.n0_2;
import z5.a_2;

/**
 * getRoot returns the ConstraintLayout. The list is reached through recyclerView.
 */
public final class RecyclerOverlayBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final RecyclerView recyclerView;

  public RecyclerOverlayBinding(@n0_2 ConstraintLayout root,
      @n0_2 RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
