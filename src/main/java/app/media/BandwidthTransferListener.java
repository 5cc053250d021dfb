/*
 * Transfer listener that passes each data-source transfer event (initializing, start, bytes
 * transferred, end) on to a Media3 DefaultBandwidthMeter, which measures throughput from them.
 * MediaItemFactory installs it on the HTTP data source factory it builds. When the meter is null,
 * no event reaches anything.
 */
package app.media;

import androidx.media3.datasource.d0_2;
import androidx.media3.datasource.h_2;
import androidx.media3.datasource.p_2;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.Objects;

public final class BandwidthTransferListener implements d0_2 {
    /**
     * May be null. Each callback checks it before forwarding.
     */
    public final DefaultBandwidthMeter meter;

    public BandwidthTransferListener(DefaultBandwidthMeter meter2) {
        this.meter = meter2;
    }

    @Override
    public final void onTransferInitializing(h_2 source, p_2 dataSpec, boolean isNetwork) {
        DefaultBandwidthMeter bandwidthMeter = this.meter;
        if (bandwidthMeter != null) {
            bandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork);
        }
    }

    @Override
    public final void onTransferStart(h_2 source, p_2 dataSpec, boolean isNetwork) {
        DefaultBandwidthMeter bandwidthMeter = this.meter;
        if (bandwidthMeter != null) {
            bandwidthMeter.onTransferStart(source, dataSpec, isNetwork);
        }
        Objects.toString(dataSpec.a);
        String.valueOf(dataSpec.a);
    }

    @Override
    public final void onBytesTransferred(h_2 source, p_2 dataSpec, boolean isNetwork, int bytesTransferred) {
        DefaultBandwidthMeter bandwidthMeter = this.meter;
        if (bandwidthMeter != null) {
            bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
        }
    }

    @Override
    public final void onTransferEnd(h_2 source, p_2 dataSpec, boolean isNetwork) {
        DefaultBandwidthMeter bandwidthMeter = this.meter;
        if (bandwidthMeter != null) {
            bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork);
        }
    }
}
