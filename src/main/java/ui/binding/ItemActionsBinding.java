package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import j.n0_2;
import z5.a_2;

public final class ItemActionsBinding implements a_2 {
  @n0_2
  public final View root;

  @n0_2
  public final ImageButton firstButton;

  @n0_2
  public final ImageView icon;

  @n0_2
  public final TextView titleText;

  @n0_2
  public final ImageButton secondButton;

  /**
   * firstButton and secondButton share a type, so swapping them compiles. The order decides which
   * field gets which button.
   */
  public ItemActionsBinding(@n0_2 View root, @n0_2 ImageButton firstButton,
      @n0_2 ImageView icon, @n0_2 TextView titleText,
      @n0_2 ImageButton secondButton) {
    this.root = root;
    this.firstButton = firstButton;
    this.icon = icon;
    this.titleText = titleText;
    this.secondButton = secondButton;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
