package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Holds the views of a panel of buttons and texts. Every field is final and set once.
 */
public final class ButtonPanelBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final Button primaryButton;

  @n0_2
  public final ImageButton closeButton;

  @n0_2
  public final Button secondaryButton;

  @n0_2
  public final ImageView icon;

  @n0_2
  public final TextView titleText;

  @n0_2
  public final TextView subtitleText;

  @n0_2
  public final Button actionButton;

  @n0_2
  public final Button cancelButton;

  @n0_2
  public final TextView messageText;

  /**
   * There are four Button parameters and three TextView parameters. A swap among them compiles, so
   * the order must match the field names.
   */
  public ButtonPanelBinding(@n0_2 ConstraintLayout root, @n0_2 Button primaryButton,
      @n0_2 ImageButton closeButton, @n0_2 Button secondaryButton,
      @n0_2 ImageView icon, @n0_2 TextView titleText,
      @n0_2 TextView subtitleText, @n0_2 Button actionButton, @n0_2 Button cancelButton,
      @n0_2 TextView messageText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
