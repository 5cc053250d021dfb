package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

public final class CardGridBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final ConstraintLayout firstPanel;

  @n0_2
  public final ConstraintLayout secondPanel;

  @n0_2
  public final ConstraintLayout thirdPanel;

  @n0_2
  public final ConstraintLayout fourthPanel;

  /**
   * All five parameters are ConstraintLayouts, so a swapped order compiles silently. The root must
   * come first, and then the panels in order.
   */
  public CardGridBinding(@n0_2 ConstraintLayout root,
      @n0_2 ConstraintLayout firstPanel, @n0_2 ConstraintLayout secondPanel,
      @n0_2 ConstraintLayout thirdPanel, @n0_2 ConstraintLayout fourthPanel) {
    this.root = root;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
