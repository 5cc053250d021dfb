/*
 * Holds a root typed as plain View, an ImageView, a title TextView and two ImageButtons.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemActionsBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton secondButton;

  /**
   * firstButton and secondButton are both ImageButtons, in the second and fifth positions.
   * Swapping them compiles without complaint.
   */
  public ItemActionsBinding(@NonNull View root, @NonNull ImageButton firstButton,
      @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull ImageButton secondButton) {
    this.root = root;
    this.firstButton = firstButton;
    this.icon = icon;
    this.titleText = titleText;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
