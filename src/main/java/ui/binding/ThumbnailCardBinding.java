package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Holds the views of a thumbnail card. Every field is final and set once, so a binding always
 * refers to the same views.
 */
public final class ThumbnailCardBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final ConstraintLayout contentLayout;

  @n0_2
  public final ImageView thumbnail;

  @n0_2
  public final View divider;

  @n0_2
  public final ImageView icon;

  @n0_2
  public final ImageView badge;

  @n0_2
  public final ImageView overlay;

  /**
   * Root and content layout share a type, as do the four image views, so passing two of them in
   * swapped order still compiles.
   */
  public ThumbnailCardBinding(@n0_2 ConstraintLayout root,
      @n0_2 ConstraintLayout contentLayout, @n0_2 ImageView thumbnail,
      @n0_2 View divider, @n0_2 ImageView icon, @n0_2 ImageView badge,
      @n0_2 ImageView overlay) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.divider = divider;
    this.icon = icon;
    this.badge = badge;
    this.overlay = overlay;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
