/*
 * Reacts to an index selection by first dispatching a PLAYLIST_ITEM_TRANSITION event with empty
 * data, then asking the player to run a script call that switches to that playlist index.
 */
package player.playlist;

import com.jwplayer.events.types.b_2;
import com.jwplayer.events.types.c_2;
import com.longtailvideo.jwplayer.f.g_2;

import player.core.PlayerHost;

import app.playback2.SelectionListener;

import player.events.EventDispatcher;

public final class PlaylistIndexController implements SelectionListener {
   public final g_2 player;
   public final EventDispatcher dispatcher;

   public PlaylistIndexController(PlayerHost player, EventDispatcher dispatcher) {
      this.player = player;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onSelected(int index) {
      b_2 eventType = b_2.PLAYLIST_ITEM_TRANSITION;
      c_2 eventData = new c_2(null);
      this.dispatcher.dispatchEvent(eventType, eventData);
      // For index 2 the two format steps build "playerInstance.playlistItem(2);".
      String script = String.format("playlistItem(%s);", Integer.valueOf(index));
      script = String.format("playerInstance.%s", script);
      com.longtailvideo.jwplayer.j.a.c_2[] arguments = new com.longtailvideo.jwplayer.j.a.c_2[0];
      this.player.a(script, true, true, arguments);
   }
}
