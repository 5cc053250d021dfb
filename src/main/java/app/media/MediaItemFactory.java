/*
 * Builds Media3 playback objects from JW Player playlist data. toMediaItem turns a PlaylistItem
 * into a media item with a URI, an inferred MIME type, title metadata and an optional DRM license
 * URI, and passes the playlist item into the local configuration. createDataSourceFactory builds
 * an HTTP data source factory with a user agent that includes the app version, bandwidth reporting
 * through BandwidthTransferListener, fixed numeric settings and optional extra headers. It then
 * wraps that factory together with the Context and the bandwidth meter.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.media3.common.c0_2;
import androidx.media3.common.i0_2;
import androidx.media3.common.k_2;
import androidx.media3.common.w0_2;
import androidx.media3.datasource.r_2;
import androidx.media3.datasource.s_2;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.collect.ImmutableList;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.mime.UriMimeTypes;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MediaItemFactory {
    public static c0_2 toMediaItem(PlaylistItem playlistItem) {
        // A null item yields null instead of throwing.
        if (playlistItem == null) {
            return null;
        }
        String file = playlistItem.getFile();
        // Without a top-level file, the first source's file is used. This needs at least one
        // source, because get(0) throws on an empty list.
        if (file == null) {
            file = ((MediaSource) playlistItem.getSources().get(0)).getFile();
        } else {
            file = playlistItem.getFile();
        }
        String mimeType = UriMimeTypes.inferMimeType(Uri.parse(file));
        c0_2.c_2.a_2 clippingBuilder = new c0_2.c_2.a_2();
        c0_2.e_2.a_2 drmBuilder = new c0_2.e_2.a_2();
        List<w0_2> emptyList = Collections.emptyList();
        ImmutableList<c0_2.j_2> subtitles = ImmutableList.of();
        c0_2.f_2.a_2 liveBuilder = new c0_2.f_2.a_2();
        c0_2.h_2 requestMetadata = c0_2.h_2.d;

        i0_2.a_2 metadataBuilder = new i0_2.a_2();
        metadataBuilder.a = playlistItem.getTitle();
        i0_2 mediaMetadata = new i0_2(metadataBuilder);
        String mediaId = playlistItem.getMediaId();
        // A missing media ID fails here with NullPointerException, before any configuration is
        // built.
        Objects.requireNonNull(mediaId);
        Uri uri = file == null ? null : Uri.parse(file);
        // The DRM builder is replaced only when the item has a DRM config. The license URI inside
        // it may still be null.
        if (playlistItem.getDrmConfig() != null) {
            c0_2.e_2.a_2 licenseBuilder = new c0_2.e_2.a_2(k_2.d);
            String licenseUri = playlistItem.getDrmConfig().getLicenseUri();
            licenseBuilder.b = licenseUri == null ? null : Uri.parse(licenseUri);
            drmBuilder = new c0_2.e_2(licenseBuilder).a();
        }
        c0_2.c_2 clip = clippingBuilder.a();
        androidx.media3.common.util.a_2.f((drmBuilder.b == null) || (drmBuilder.a != null));
        c0_2.g_2 localConfiguration;
        // uri is null only when file is null, and in that case the media item gets no local
        // configuration.
        if (uri != null) {

            Uri finalUri = uri;
            String finalMimeType = mimeType;
            // A DRM configuration is built only when the builder's field a is set. Otherwise null
            // is passed.
            c0_2.e_2 drm = drmBuilder.a != null ? drmBuilder.a() : null;
            localConfiguration = new c0_2.g_2(finalUri, finalMimeType, drm, null, emptyList, null, subtitles, playlistItem, -9223372036854775807L);
        } else {
            localConfiguration = null;
        }
        c0_2.f_2 live = liveBuilder.a();
        return new c0_2(mediaId, clip, localConfiguration, live, mediaMetadata, requestMetadata);
    }

    public static r_2 createDataSourceFactory(Context context,
                                              Map headers,
                                              DefaultBandwidthMeter bandwidthMeter,
                                              boolean doCrossProtocolRedirect) {
        // "?" stays as the version when the package lookup fails.
        String applicationVersion = "?";
        try {
            PackageManager packageManager = context.getPackageManager();
            applicationVersion = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // For example, versionName "2.3" on Android 14 gives "ExoPlayerDemo/2.3 (Linux;Android 14)
        // AndroidXMedia3/1.4.1".
        final String userAgent = String.format("%s/%s (Linux;Android %s) %s", "ExoPlayerDemo", applicationVersion, Build.VERSION.RELEASE, "AndroidXMedia3/1.4.1");
        s_2.a_2 httpDataSourceFactory = new s_2.a_2();

        httpDataSourceFactory.c = userAgent;
        // Every HTTP transfer is reported to the bandwidth meter through this listener, which
        // tolerates a null meter.
        httpDataSourceFactory.b = new BandwidthTransferListener(bandwidthMeter);
        httpDataSourceFactory.d = 8000;
        httpDataSourceFactory.e = 8000;
        httpDataSourceFactory.f = doCrossProtocolRedirect;

        // Extra headers are applied only when given. A null map leaves the factory unchanged.
        if (headers != null) {
            httpDataSourceFactory.c(headers);
        }

        // The HTTP factory is wrapped together with the Context and the meter, so the result is
        // the factory that the player actually uses.
        return new r_2(context, bandwidthMeter, httpDataSourceFactory);
    }
}
