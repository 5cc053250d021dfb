package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;

/**
 * Same views as ProgressBinding plus a secondary button.
 */
public final class ProgressWithActionsBinding implements z5.a_2 {
  @n0_2
  public final ConstraintLayout rootView;

  @n0_2
  public final TextView messageText;

  @n0_2
  public final Button cancelButton;

  @n0_2
  public final ProgressBar progressBar;

  @n0_2
  public final Button retryButton;

  @n0_2
  public final Button secondaryButton;

  /**
   * Arguments take the three buttons first and the root last, unlike the field order. Callers must
   * pass them in exactly this order.
   */
  public ProgressWithActionsBinding(@n0_2 Button cancelButton,
      @n0_2 Button retryButton, @n0_2 Button secondaryButton,
      @n0_2 ProgressBar progressBar, @n0_2 TextView messageText,
      @n0_2 ConstraintLayout rootView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
