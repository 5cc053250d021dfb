/*
 * View binding for a progress panel with a message, a progress bar and three buttons (cancel,
 * retry and secondary) under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

public final class ProgressWithActionsBinding implements androidx.viewbinding.ViewBinding {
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

  @NonNull
  public final Button secondaryButton;

  /**
   * The root comes last here, unlike the field order, and the three Button arguments are told
   * apart only by position.
   */
  public ProgressWithActionsBinding(@NonNull Button cancelButton,
      @NonNull Button retryButton, @NonNull Button secondaryButton,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
