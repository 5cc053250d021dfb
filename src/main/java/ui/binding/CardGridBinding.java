/*
 * Holds a ConstraintLayout root and four child panels that are also ConstraintLayouts, all
 * supplied to the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final ConstraintLayout thirdPanel;

  @NonNull
  public final ConstraintLayout fourthPanel;

  /**
   * All five arguments share one type, so argument position is the only thing that ties each panel
   * to its field.
   */
  public CardGridBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout firstPanel, @NonNull ConstraintLayout secondPanel,
      @NonNull ConstraintLayout thirdPanel, @NonNull ConstraintLayout fourthPanel) {
    this.root = root;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
