package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import j.n0_2;
import z5.a_2;

/**
 * getRoot returns the LinearLayout, not the RecyclerView inside it.
 */
public final class RecyclerListBinding2 implements a_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final RecyclerView recyclerView;

  public RecyclerListBinding2(@n0_2 LinearLayout root,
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
