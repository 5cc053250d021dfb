package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;

import ui.binding.SimpleLinearBinding;

import j.n0_2;

/**
 * View holder for a list screen with a Compose view, a recycler view, a floating action button and
 * a swipe-refresh wrapper.
 */
public final class ListScreenBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final ComposeView composeView;

  /**
   * The empty state is a nested binding, so its views are reached through it.
   */
  @n0_2
  public final SimpleLinearBinding emptyState;

  @n0_2
  public final RecyclerView recyclerView;

  @n0_2
  public final ExtendedFloatingActionButton fab;

  @n0_2
  public final SwipeRefreshView swipeRefresh;

  public ListScreenBinding(@n0_2 ConstraintLayout rootView, @n0_2 ComposeView composeView,
      @n0_2 SimpleLinearBinding emptyState, @n0_2 RecyclerView recyclerView,
      @n0_2 ExtendedFloatingActionButton fab, @n0_2 SwipeRefreshView swipeRefresh) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.fab = fab;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
