package ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import j.n0_2;
import z5.a_2;

/**
 * The ComposeView is itself the root, so getRoot returns it directly.
 */
public final class ComposeFooterBinding implements a_2 {
  @n0_2
  public final ComposeView root;

  public ComposeFooterBinding(@n0_2 ComposeView root) {
    this.root = root;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
