package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.ActionBarBinding;

import j.n0_2;

/**
 * Wraps a nested login content binding under a ConstraintLayout root. getRoot returns the outer
 * root.
 */
public final class ContentBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final LoginContentBinding loginContent;

  public ContentBinding(@n0_2 ConstraintLayout rootView, @n0_2 ActionBarBinding actionBar,
      @n0_2 LoginContentBinding loginContent) {
    this.rootView = rootView;
    this.loginContent = loginContent;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
