/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;

import java.util.HashMap;
import java.util.Map;

/**
 * A view that plays catalog videos with media3 ExoPlayer. It emits "didPlay" when playback
 * starts, "completed" at the end and "error" (property "error") on a playback error, and obeys
 * "setVolume" (property "volume", 0 to 1; more counts as 1).
 */
public class BaseVideoView extends FrameLayout {
    private static final DeliveryType[] PREFERRED = {DeliveryType.MP4, DeliveryType.HLS, DeliveryType.DASH, DeliveryType.UNKNOWN};

    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final VideoDisplayComponent videoDisplay;
    private final SurfaceView surfaceView;
    private ExoPlayer attachedPlayer;
    private MediaController mediaController;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                eventEmitter.emit("didPlay");
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_ENDED) {
                eventEmitter.emit("completed");
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("error", error);
            eventEmitter.emit("error", properties);
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoDisplay = new VideoDisplayComponent(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        eventEmitter.on("setVolume", this::onSetVolume);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public VideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    /** Appends the video's preferred source (MP4 first) to the playlist. */
    public void add(Video video) {
        String url = sourceUrl(video);
        if (url == null) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("video", video);
            eventEmitter.emit("error", properties);
            return;
        }
        player().addMediaItem(MediaItem.fromUri(url));
    }

    public void start() {
        ExoPlayer player = player();
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekToDefaultPosition(0);
        }
        player.play();
    }

    /** Pauses playback and emits "didPause". */
    public void pause() {
        if (attachedPlayer != null) {
            attachedPlayer.pause();
            eventEmitter.emit("didPause");
        }
    }

    /** Seeks to a position in ms and emits "didSeekTo". */
    public void seekTo(long position) {
        if (attachedPlayer != null) {
            attachedPlayer.seekTo(position);
            eventEmitter.emit("didSeekTo");
        }
    }

    public boolean isPlaying() {
        return attachedPlayer != null && attachedPlayer.isPlaying();
    }

    public void stopPlayback() {
        if (attachedPlayer != null) {
            attachedPlayer.stop();
        }
    }

    /** Empties the playlist. */
    public void clear() {
        if (attachedPlayer != null) {
            attachedPlayer.clearMediaItems();
        }
    }

    public void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    /** Playback position in ms. */
    public int getCurrentPosition() {
        return attachedPlayer == null ? 0 : (int) attachedPlayer.getCurrentPosition();
    }

    /** Duration of the current item in ms, 0 while unknown. */
    public long getDurationLong() {
        if (attachedPlayer == null) {
            return 0L;
        }
        long duration = attachedPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attachedPlayer != null) {
            attachedPlayer.removeListener(playerListener);
            attachedPlayer = null;
        }
        videoDisplay.release();
    }

    private ExoPlayer player() {
        ExoPlayer player = videoDisplay.getExoPlayer();
        if (player != attachedPlayer) {
            attachedPlayer = player;
            player.addListener(playerListener);
            player.setVideoSurfaceView(surfaceView);
        }
        return player;
    }

    private void onSetVolume(Event event) {
        Object volume = event.properties.get("volume");
        if (volume instanceof Number) {
            player().setVolume(Math.max(0f, Math.min(1f, ((Number) volume).floatValue())));
        }
    }

    private static String sourceUrl(Video video) {
        for (DeliveryType type : PREFERRED) {
            SourceCollection collection = video.getSourceCollections().get(type);
            if (collection != null) {
                for (Source source : collection.getSources()) {
                    if (source.getUrl() != null) {
                        return source.getUrl();
                    }
                }
            }
        }
        return null;
    }
}
