package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ActionBarBinding;
import ui.binding.SimpleLinearBinding;

import j.n0_2;

/**
 * View holder for a detail screen with two recycler views, a title and an empty state.
 */
public final class DetailScreenBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final ConstraintLayout contentLayout;

  /**
   * The empty state is a nested binding, not a view.
   */
  @n0_2
  public final SimpleLinearBinding emptyState;

  @n0_2
  public final RecyclerView primaryList;

  @n0_2
  public final TextView titleText;

  @n0_2
  public final RecyclerView secondaryList;

  public DetailScreenBinding(@n0_2 ConstraintLayout rootView,
      @n0_2 ActionBarBinding actionBar, @n0_2 ConstraintLayout contentLayout,
      @n0_2 SimpleLinearBinding emptyState, @n0_2 RecyclerView primaryList,
      @n0_2 TextView titleText, @n0_2 RecyclerView secondaryList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.primaryList = primaryList;
    this.titleText = titleText;
    this.secondaryList = secondaryList;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
