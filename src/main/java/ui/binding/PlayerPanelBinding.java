package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

public final class PlayerPanelBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final ConstraintLayout contentLayout;

  @n0_2
  public final ImageView icon;

  @n0_2
  public final TextView titleText;

  @n0_2
  public final Button actionButton;

  /**
   * Root and content layout are both ConstraintLayouts. The root must come first, or getRoot
   * returns the inner layout.
   */
  public PlayerPanelBinding(@n0_2 ConstraintLayout root,
      @n0_2 ConstraintLayout contentLayout, @n0_2 ImageView icon,
      @n0_2 TextView titleText, @n0_2 Button actionButton) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
