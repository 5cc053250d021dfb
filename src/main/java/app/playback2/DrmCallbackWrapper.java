/*
 * Adapts a player-library DRM callback to the media3 MediaDrmCallback interface and notifies a
 * DrmRequestObserver before each key or provisioning request goes out. Both request methods use
 * the same order: tell the observer, pass the same UUID and request to the provider callback, and
 * return its response bytes as they are.
 */
package app.playback2;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;

import java.util.UUID;

public final class DrmCallbackWrapper implements MediaDrmCallback {

    public final com.jwplayer.pub.api.media.drm.MediaDrmCallback providerCallback;
    public final DrmRequestObserver requestObserver;

    public DrmCallbackWrapper(com.jwplayer.pub.api.media.drm.MediaDrmCallback providerCallback, DrmRequestObserver requestObserver) {
        this.providerCallback = providerCallback;
        this.requestObserver = requestObserver;
    }

    @Override
    public final byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyRequest) {
        keyRequest.getData();

        requestObserver.onRequestStarting();
        try {        
            return providerCallback.executeKeyRequest(uuid, keyRequest);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public final byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest provisionRequest) {
        provisionRequest.getData();

        requestObserver.onRequestStarting();
        try {        
            return providerCallback.executeProvisionRequest(uuid, provisionRequest);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public interface DrmRequestObserver {
        void onRequestStarting();
    }
}
