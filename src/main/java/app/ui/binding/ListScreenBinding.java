/*
 * View binding for a list screen that holds a ComposeView, a RecyclerView, an extended floating
 * action button, a swipe-refresh view and a nested empty-state binding under a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;

import ui.binding.SimpleLinearBinding;

import androidx.annotation.NonNull;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ComposeView hosts Jetpack Compose content inside this view-based layout.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Nested binding; its views are reached through its own fields.
   */
  @NonNull
  public final SimpleLinearBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final SwipeRefreshView swipeRefresh;

  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull SimpleLinearBinding emptyState, @NonNull RecyclerView recyclerView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull SwipeRefreshView swipeRefresh) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.fab = fab;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
