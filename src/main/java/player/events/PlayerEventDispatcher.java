/*
 * Delivers player events to a set of listeners according to the event type. The type is cast to
 * r_2, and for MUTE or VOLUME the event is cast to the matching event class and handed to each
 * listener in turn; any other type is ignored.
 */
package player.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.events.types.r_2;

import java.util.Iterator;
import java.util.Set;

public final class PlayerEventDispatcher extends BaseEventDispatcher {
   public PlayerEventDispatcher(Handler handler) {
      super(handler);
   }

   @Override
   public final void dispatch(Enum type, Set listeners, Event event) {
      switch ((r_2)type) {
         case MUTE:
            MuteEvent muteEvent = (MuteEvent)event;
            Iterator iterator = listeners.iterator();

            // Each element must implement OnMuteListener, otherwise the cast throws partway
            // through delivery and the remaining listeners are skipped.
            while(iterator.hasNext()) {
               ((VideoPlayerEvents.OnMuteListener)iterator.next()).onMute(muteEvent);
            }

            return;
         case VOLUME:
            VolumeEvent volumeEvent = (VolumeEvent)event;
            iterator = listeners.iterator();

            while(iterator.hasNext()) {
               ((VideoPlayerEvents.OnVolumeListener)iterator.next()).onVolume(volumeEvent);
            }

            return;
         default:
      }
   }
}
