package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton;

import j.n0_2;
import z5.a_2;

/**
 * Holds the cast button and two image buttons. Every field is final.
 */
public final class CastControlsBinding implements a_2 {
  @n0_2
  public final ConstraintLayout root;

  @n0_2
  public final ColorableMediaRouteButton castButton;

  @n0_2
  public final ImageButton playButton;

  @n0_2
  public final ImageButton closeButton;

  /**
   * playButton and closeButton are both ImageButtons, so the compiler does not check their order.
   */
  public CastControlsBinding(@n0_2 ConstraintLayout root,
      @n0_2 ColorableMediaRouteButton castButton, @n0_2 ImageButton playButton,
      @n0_2 ImageButton closeButton) {
    this.root = root;
    this.castButton = castButton;
    this.playButton = playButton;
    this.closeButton = closeButton;
  }

  @Override
  @n0_2
  public View getRoot() {
    return root;
  }
}
