/*
 * View binding for a detail screen that holds a content layout, a title, two RecyclerViews and a
 * nested empty-state binding, all under a ConstraintLayout root. Every reference is stored once in
 * the constructor and never changes afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ActionBarBinding;
import ui.binding.SimpleLinearBinding;

import androidx.annotation.NonNull;

public final class DetailScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding rather than a view, so reach its views through its own fields.
   */
  @NonNull
  public final SimpleLinearBinding emptyState;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * The two RecyclerViews share a type, so swapping primaryList and secondaryList at a call site
   * would still compile.
   */
  public DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull ConstraintLayout contentLayout,
      @NonNull SimpleLinearBinding emptyState, @NonNull RecyclerView primaryList,
      @NonNull TextView titleText, @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.primaryList = primaryList;
    this.titleText = titleText;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
