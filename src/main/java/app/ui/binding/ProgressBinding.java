package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;

/**
 * View holder for a progress layout with a message, a progress bar, and cancel and retry buttons.
 */
public final class ProgressBinding implements z5.a_2 {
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

  /**
   * Arguments take the buttons first and the root last, unlike the field order.
   */
  public ProgressBinding(@n0_2 Button cancelButton, @n0_2 Button retryButton,
      @n0_2 ProgressBar progressBar, @n0_2 TextView messageText,
      @n0_2 ConstraintLayout rootView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @n0_2
  public final View getRoot() {
    return rootView;
  }
}
