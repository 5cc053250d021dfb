/*
 * Pairs a root FrameLayout with the Cast mini controller container. Both are set once in the
 * constructor and never change, and getRoot returns the root.
 */
package controls;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the Cast mini controller container of the main layout (R.id.mini_controller).
 */
public final class MiniControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout castMiniControllerLayout;

  /**
   * There is no inflate or bind here; the caller finds both views and passes them in.
   */
  public MiniControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout castMiniControllerLayout) {
    this.rootView = rootView;
    this.castMiniControllerLayout = castMiniControllerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
