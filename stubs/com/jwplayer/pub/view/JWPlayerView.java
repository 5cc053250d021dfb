// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.PlayerView;

import com.jwplayer.api.PlayerImpl;
import com.jwplayer.pub.api.JWPlayer;

/**
 * The view that shows the player. It hosts a media3 PlayerView (video surface, subtitles and
 * controls) and builds its player on the first getPlayer call.
 */
@UnstableApi
public class JWPlayerView extends FrameLayout {

    private final PlayerView videoView;
    private PlayerImpl player;

    public JWPlayerView(Context context) {
        this(context, null);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new PlayerView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns this view's player, building it on the first call. The player follows the owner's
     * lifecycle and is released when the owner is destroyed.
     */
    public JWPlayer getPlayer(LifecycleOwner owner) {
        if (player == null) {
            player = new PlayerImpl(getContext(), this, videoView, owner.getLifecycle());
        }
        return player;
    }

    /** The player built by getPlayer(LifecycleOwner), or null before that. */
    public JWPlayer getPlayer() {
        return player;
    }
}
