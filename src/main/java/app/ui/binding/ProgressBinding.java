/*
 * View binding for a progress panel: a message, a progress bar, and cancel and retry buttons under
 * a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  /**
   * Parameters run in a different order from the fields, with the root last. The two Button
   * arguments share a type, so passing them in the wrong order still compiles.
   */
  public ProgressBinding(@NonNull Button cancelButton, @NonNull Button retryButton,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
