/*
 * Forwards every received player event to one target component, and the integer kind fixed at
 * construction picks the branch. The target is cast to the type its kind expects, so a mismatched
 * pair throws ClassCastException on the first event, not at construction.
 */
package app.ima;

import com.brightcove.player.event.Component;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.PictureInPictureButtonController;
import com.brightcove.player.view.BaseVideoView;

public final class EventDispatcher implements EventListener {
  public final int kind; // 0 -> sets the IMA component's flag, 1 -> picture-in-picture button, else -> video view
  public final Component target;

  public EventDispatcher (Component target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void processEvent(Event event) {
    switch (kind) {
      case 0:
        // This branch ignores the event itself and only sets the flag.
        com.brightcove.ima.a_2 imaComponent = (com.brightcove.ima.a_2) target;
        imaComponent.z = true;
        break;
      case 1:
        PictureInPictureButtonController pipController = (PictureInPictureButtonController) target;
        PictureInPictureButtonController.b(pipController, event);
        break;
      // Any kind other than 0 or 1 lands here, so for those kinds the target must be a
      // BaseVideoView.
      default:
        BaseVideoView videoView = (BaseVideoView) target;
        BaseVideoView.c(videoView, event);
    }
  }
}
