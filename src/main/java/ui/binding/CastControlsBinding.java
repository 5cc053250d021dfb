/*
 * Holds a ConstraintLayout root with a ColorableMediaRouteButton and two ImageButtons, all given
 * to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CastControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ColorableMediaRouteButton castButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * playButton and closeButton are both ImageButtons, so only their argument order keeps them
   * apart.
   */
  public CastControlsBinding(@NonNull ConstraintLayout root,
      @NonNull ColorableMediaRouteButton castButton, @NonNull ImageButton playButton,
      @NonNull ImageButton closeButton) {
    this.root = root;
    this.castButton = castButton;
    this.playButton = playButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
