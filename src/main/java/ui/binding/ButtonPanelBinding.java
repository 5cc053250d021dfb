/*
 * Groups a ConstraintLayout root with nine child views: four Buttons, one ImageButton, one
 * ImageView and three TextViews. Every reference is handed in through the constructor and kept in
 * a final field.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView messageText;

  /**
   * Arguments are positional, and four are Buttons (primary, secondary, action, cancel) and three
   * are TextViews (title, subtitle, message), so swapping two of the same type still compiles and
   * silently wires the wrong view.
   */
  public ButtonPanelBinding(@NonNull ConstraintLayout root, @NonNull Button primaryButton,
      @NonNull ImageButton closeButton, @NonNull Button secondaryButton,
      @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Button actionButton, @NonNull Button cancelButton,
      @NonNull TextView messageText) {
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
  @NonNull
  public View getRoot() {
    return root;
  }
}
