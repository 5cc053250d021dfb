/*
 * Wraps one non-null view group and uses it to build IMA ad display containers. The only players
 * it accepts are adapters that also implement the IMA VideoAdPlayer interface.
 */
package app.ima;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ImaAdContainer implements AdContainerHost {
    private final ViewGroup container;

    public ImaAdContainer(@NonNull ViewGroup container) {
        // A null container fails here with NullPointerException, so getAdContainer never returns
        // null.
        this.container = Objects.requireNonNull(container);
    }

    @Override
    public AdDisplayContainer createAdDisplayContainer(VideoPlayerAdapter player) {
        // The IMA display container needs a player that implements VideoAdPlayer
        if (player instanceof VideoAdPlayer) {
            return ImaSdkFactory.createAdDisplayContainer(this.getAdContainer(), (VideoAdPlayer) player);
        }
        // Any adapter that is not also a VideoAdPlayer ends here, and so does a null player,
        // because instanceof is false for null.
        throw new IllegalArgumentException("The IMAVideoPlayer should be an instance of the AdDisplayContainer");
    }

    @Override
    public ViewGroup getAdContainer() {
        return container;
    }
}
