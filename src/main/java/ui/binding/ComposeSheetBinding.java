/*
 * Wraps a single ComposeView as the whole binding; it keeps no child views and exposes it through
 * getRoot.
 */
package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComposeSheetBinding implements ViewBinding {
  @NonNull
  public final ComposeView root;

  public ComposeSheetBinding(@NonNull ComposeView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }
}
