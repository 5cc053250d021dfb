/*
 * Holds a ConstraintLayout root and inner layout, a divider View, and four ImageViews: thumbnail,
 * icon, badge and overlay.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThumbnailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView overlay;

  /**
   * The four ImageViews sit in positions three, five, six and seven, so swapping any two still
   * compiles. The same goes for root and contentLayout, which share a type.
   */
  public ThumbnailCardBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView thumbnail,
      @NonNull View divider, @NonNull ImageView icon, @NonNull ImageView badge,
      @NonNull ImageView overlay) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.divider = divider;
    this.icon = icon;
    this.badge = badge;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
