/*
 * View binding for a screen rooted in a ConstraintLayout that exposes the root and a nested login
 * content binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.ActionBarBinding;

import androidx.annotation.NonNull;

public final class ContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoginContentBinding loginContent;

  public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull LoginContentBinding loginContent) {
    this.rootView = rootView;
    this.loginContent = loginContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored ConstraintLayout as a plain View.
    return rootView;
  }
}
