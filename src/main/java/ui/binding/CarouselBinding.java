package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView;

import j.n0_2;
import z5.a_2;

/**
 * Holds nested card, header and detail bindings together with a CardElevenView. Every field is
 * final.
 */
public final class CarouselBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final CardEighteenBinding firstItem;

  @n0_2
  public final CardElevenView cardView;

  @n0_2
  public final CardEighteenBinding secondItem;

  @n0_2
  public final CardEighteenBinding thirdItem;

  @n0_2
  public final CardElevenBinding firstLabel;

  @n0_2
  public final CardEighteenBinding fourthItem;

  @n0_2
  public final CardElevenBinding secondLabel;

  @n0_2
  public final CardElevenBinding thirdLabel;

  @n0_2
  public final ConstraintLayout footerLayout;

  @n0_2
  public final SeeMoreBinding headerBinding;

  @n0_2
  public final MultiContentHeaderBinding detailBinding;

  /**
   * Four CardEighteenBinding and three CardElevenBinding parameters are interleaved. The compiler
   * cannot catch a swap among them, so callers must follow the field names.
   */
  public CarouselBinding(@n0_2 ConstraintLayout root,
      @n0_2 CardEighteenBinding firstItem, @n0_2 CardElevenView cardView,
      @n0_2 CardEighteenBinding secondItem, @n0_2 CardEighteenBinding thirdItem,
      @n0_2 CardElevenBinding firstLabel, @n0_2 CardEighteenBinding fourthItem,
      @n0_2 CardElevenBinding secondLabel, @n0_2 CardElevenBinding thirdLabel,
      @n0_2 ConstraintLayout footerLayout, @n0_2 SeeMoreBinding headerBinding,
      @n0_2 MultiContentHeaderBinding detailBinding) {
    this.root = root;
    this.firstItem = firstItem;
    this.cardView = cardView;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.firstLabel = firstLabel;
    this.fourthItem = fourthItem;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.footerLayout = footerLayout;
    this.headerBinding = headerBinding;
    this.detailBinding = detailBinding;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
