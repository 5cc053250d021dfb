package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ComposeView is itself the root, so getRoot returns it directly.
 */
public final class ComposeTopBarBinding implements ViewBinding {
  @NonNull
  public final ComposeView root;

  public ComposeTopBarBinding(@NonNull ComposeView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
