/*
 * Wraps a LinearLayout that has no child references. Callers can build it with the constructor or
 * with bind.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public SimpleLinearBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SimpleLinearBinding bind(@NonNull View rootView) {
    // No child lookup takes place; the only failure is a ClassCastException when rootView is not a
    // LinearLayout.
    return new SimpleLinearBinding((LinearLayout) rootView);
  }

}
