package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Video player with thumbnail and controls.
 * The player view passed to the constructor is not kept.
 */
public final class VideoPlayerBinding implements ViewBinding {
    /**
     * rootView is typed as a plain View, so layout-specific calls on it need a cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView matchCenterPlayButton;

    /**
     * Typed as View rather than ImageView despite its name, so image calls need a cast.
     */
    @NonNull
    public final View matchCenterPlayerBottomLoadingGradientImageView;

    @NonNull
    public final LinearLayout matchCenterPlayerControlsBackground;

    @NonNull
    public final ImageView matchCenterPlayerThumbnail;

    /**
     * Callers must still supply the player view, although no field receives it. Every other
     * argument maps to the field of the same name.
     */
    public VideoPlayerBinding(@NonNull View rootView,
                              @NonNull BrightcoveExoPlayerVideoView matchCenterPlayerView,
                              @NonNull ImageView matchCenterPlayButton,
                              @NonNull View matchCenterPlayerBottomLoadingGradientImageView,
                              @NonNull LinearLayout matchCenterPlayerControlsBackground,
                              @NonNull ImageView matchCenterPlayerThumbnail) {
        this.rootView = rootView;
        this.matchCenterPlayButton = matchCenterPlayButton;
        this.matchCenterPlayerBottomLoadingGradientImageView = matchCenterPlayerBottomLoadingGradientImageView;
        this.matchCenterPlayerControlsBackground = matchCenterPlayerControlsBackground;
        this.matchCenterPlayerThumbnail = matchCenterPlayerThumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The play button over the player (trailer action icon). */
    public ImageView getActionIcon() {
        return this.matchCenterPlayButton;
    }

    /** The image shown in place of the player. */
    public ImageView getThumbnail() {
        return this.matchCenterPlayerThumbnail;
    }

    /** The gradient under the player. */
    public View getDivider() {
        return this.matchCenterPlayerBottomLoadingGradientImageView;
    }

    /** The background of the player controls. */
    public LinearLayout getControls() {
        return this.matchCenterPlayerControlsBackground;
    }
}
