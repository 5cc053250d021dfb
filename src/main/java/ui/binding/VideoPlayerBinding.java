package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import j.n0_2;
import z5.a_2;

/**
 * Video player with thumbnail and controls.
 * The player view passed to the constructor is not kept.
 */
public final class VideoPlayerBinding implements a_2 {
    /**
     * rootView is typed as a plain View, so layout-specific calls on it need a cast.
     */
    @n0_2
    public final View rootView;

    @n0_2
    public final ImageView matchCenterPlayButton;

    /**
     * Typed as View rather than ImageView despite its name, so image calls need a cast.
     */
    @n0_2
    public final View matchCenterPlayerBottomLoadingGradientImageView;

    @n0_2
    public final LinearLayout matchCenterPlayerControlsBackground;

    @n0_2
    public final ImageView matchCenterPlayerThumbnail;

    /**
     * Callers must still supply the player view, although no field receives it. Every other
     * argument maps to the field of the same name.
     */
    public VideoPlayerBinding(@n0_2 View rootView,
                              @n0_2 BrightcoveExoPlayerVideoView matchCenterPlayerView,
                              @n0_2 ImageView matchCenterPlayButton,
                              @n0_2 View matchCenterPlayerBottomLoadingGradientImageView,
                              @n0_2 LinearLayout matchCenterPlayerControlsBackground,
                              @n0_2 ImageView matchCenterPlayerThumbnail) {
        this.rootView = rootView;
        this.matchCenterPlayButton = matchCenterPlayButton;
        this.matchCenterPlayerBottomLoadingGradientImageView = matchCenterPlayerBottomLoadingGradientImageView;
        this.matchCenterPlayerControlsBackground = matchCenterPlayerControlsBackground;
        this.matchCenterPlayerThumbnail = matchCenterPlayerThumbnail;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
