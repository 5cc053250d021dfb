/*
 * Bundles a ConstraintLayout root with one CardElevenView and several nested binding objects: four
 * CardEighteenBinding items, three CardElevenBinding labels, and one SeeMoreBinding and one
 * MultiContentHeaderBinding. A second ConstraintLayout, footerLayout, is also kept. The
 * constructor stores each reference in a final field.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardEighteenBinding firstItem;

  @NonNull
  public final CardElevenView cardView;

  @NonNull
  public final CardEighteenBinding secondItem;

  @NonNull
  public final CardEighteenBinding thirdItem;

  @NonNull
  public final CardElevenBinding firstLabel;

  @NonNull
  public final CardEighteenBinding fourthItem;

  @NonNull
  public final CardElevenBinding secondLabel;

  @NonNull
  public final CardElevenBinding thirdLabel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final SeeMoreBinding headerBinding;

  @NonNull
  public final MultiContentHeaderBinding detailBinding;

  /**
   * Items and labels are interleaved rather than grouped: firstItem, cardView, secondItem,
   * thirdItem, firstLabel, fourthItem, secondLabel, thirdLabel. Passing the four items or the
   * three labels in any other order compiles, because each group shares a type.
   */
  public CarouselBinding(@NonNull ConstraintLayout root,
      @NonNull CardEighteenBinding firstItem, @NonNull CardElevenView cardView,
      @NonNull CardEighteenBinding secondItem, @NonNull CardEighteenBinding thirdItem,
      @NonNull CardElevenBinding firstLabel, @NonNull CardEighteenBinding fourthItem,
      @NonNull CardElevenBinding secondLabel, @NonNull CardElevenBinding thirdLabel,
      @NonNull ConstraintLayout footerLayout, @NonNull SeeMoreBinding headerBinding,
      @NonNull MultiContentHeaderBinding detailBinding) {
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
  @NonNull
  public View getRoot() {
    return root;
  }
}
