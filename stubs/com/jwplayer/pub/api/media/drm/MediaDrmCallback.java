// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package com.jwplayer.pub.api.media.drm;

import java.util.UUID;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

/**
 * Executes DRM key and provisioning requests for protected content. The stand-in makes no licence
 * request of its own: an app that plays protected content supplies this callback.
 */
public interface MediaDrmCallback {
    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception;

    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception;
}
