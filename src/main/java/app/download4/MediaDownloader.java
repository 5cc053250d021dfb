/*
 * Drives an offline download from a prepared DownloadHelper to the download service and reports
 * results to a MediaDownloadResultListener. After preparation, PrepareCallback checks the mapped
 * format for DRM scheme data and fetches a key set when one carries data. offerOptionsOrDownload
 * then either hands track option lists to the listener or downloads the whole stream. If options
 * were offered, applyTrackOptions later turns the user's picks into track selections on the same
 * helper. As a DownloadManager listener it also runs a ProgressPoller while a download is active.
 * The public fields helper, mediaItem and listener are dereferenced without checks, so they must
 * be assigned before preparation callbacks arrive.
 */
package app.download4;

import android.content.Context;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Log;
import androidx.media3.datasource.h_2;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;

import com.google.common.collect.ImmutableList;
import com.jwplayer.api.b.a.t_2;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadResultListener;
import com.jwplayer.pub.api.offline.OfflineDownloadService;

import drm.DownloadHelperWrapper;
import drm.KeySetListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import trackoptions.OfflineTrackNames;
import trackoptions.OfflineTrackSelector;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaDownloader implements DownloadManager.Listener {
    private static final String TAG = "MediaDownloader";
    // Video and audio track types; their presence means the user is offered download options.
    public static final ImmutableList<Integer> TRACK_TYPES = ImmutableList.of(2, 1);
    
    @NonNull
    public final DownloadManager downloadManager;
    public final OfflineTrackSelector trackInspector;
    public final RenderersFactory renderersFactory;
    public final h_2.a_2 dataSourceFactory;
    public final DownloadHelperWrapper drmSessionHelper;
    public final OfflineTrackNames trackOptionsFactory;
    public final t_2 jsonSerializer;
    
    /**
     * The prepared helper used for period and track queries and for building requests. It is
     * released once a download is sent, or at the end of applyTrackOptions, but kept alive while
     * the user is choosing options.
     */
    public DownloadHelper helper;
    /**
     * Offline DRM key set id attached to each request through copyWithKeySetId. PrepareCallback
     * stores it when the key set loads.
     */
    public byte[] keySetId;
    public MediaItem mediaItem;
    public MediaDownloadResultListener listener;
    /**
     * Poller for the latest STATE_DOWNLOADING change. Because there is one field, starting a new
     * poller always cancels the previous one first.
     */
    public ProgressPoller progressPoller;
    
    public MediaDownloader(DefaultRenderersFactory renderersFactory, h_2.a_2 dataSourceFactory, OfflineTrackSelector trackInspector, DownloadHelperWrapper drmSessionHelper, DownloadManager downloadManager, t_2 jsonSerializer, OfflineTrackNames trackOptionsFactory) {
        this.renderersFactory = renderersFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.trackInspector = trackInspector;
        this.drmSessionHelper = drmSessionHelper;
        this.downloadManager = downloadManager;
        this.jsonSerializer = jsonSerializer;
        this.trackOptionsFactory = trackOptionsFactory;
        // Registering here means onDownloadChanged fires for every download the manager reports,
        // not just those started by this instance.
        downloadManager.addListener(this);
    }
    
    /**
     * Decides from the helper whether the user gets a choice. With zero periods it downloads
     * everything. Otherwise it inspects period 0: at the first video or audio group it builds
     * video (2), audio (1) and text (3) option lists and returns without releasing the helper,
     * leaving it for applyTrackOptions. If no such group exists, it downloads everything and
     * releases.
     */
    public static void offerOptionsOrDownload(MediaDownloader downloader, Context context) {
        if (downloader.helper.getPeriodCount() == 0) {
            Log.b(TAG, "No periods found. Downloading entire stream.");
            // startDownload builds its request from the helper, so it must run before release.
            downloader.startDownload(context);
            downloader.helper.release();
        } else {
            // Only period 0 is used both to decide and to build the option lists.
            Tracks trackGroups = downloader.helper.getTracks(0);
            Iterator<Tracks.Group> groupIterator = trackGroups.getGroups().iterator();
            while (groupIterator.hasNext()) {
                int trackType = groupIterator.next().getMediaTrackGroup().type;
                if (TRACK_TYPES.contains(trackType)) {
                    OfflineTrackNames trackNames = downloader.trackOptionsFactory;
                    // The lists come from all groups of the period, not just the matching one.
                    // Returning right after means the listener is told at most once per call.
                    ArrayList videoTrackOptions = trackNames.getTrackOptions(2, trackGroups);
                    ArrayList audioTrackOptions = trackNames.getTrackOptions(1, trackGroups);
                    ArrayList captionTrackOptions = trackNames.getTrackOptions(3, trackGroups);
                    downloader.listener.onDownloadOptionsAvailable(videoTrackOptions, audioTrackOptions, captionTrackOptions);
                    return;
                }
            }
            Log.b(TAG, "No dialog content. Downloading entire stream.");
            downloader.startDownload(context);
            downloader.helper.release();
        }
    }
    
    /**
     * Serializes the PlaylistItem held as the media item's tag, with the result of toJson turned
     * to a UTF-8 byte array, as the request's custom data. It keys the request by mediaId and
     * sends it to OfflineDownloadService with foreground set to false. This requires
     * localConfiguration to be non-null and its tag to be a PlaylistItem.
     */
    public void startDownload(Context context) {
        byte[] mediaItemBytes = this.jsonSerializer.toJson((PlaylistItem) this.mediaItem.localConfiguration.tag).toString().getBytes(StandardCharsets.UTF_8);
        DownloadRequest downloadRequest = this.helper.getDownloadRequest(this.mediaItem.mediaId, mediaItemBytes).copyWithKeySetId(this.keySetId);
        DownloadService.sendAddDownload(context, OfflineDownloadService.class, downloadRequest, false);
    }
    
    /**
     * Does nothing unless both audioOption and videoOptions are non-null. When they are,
     * textOptions is iterated unchecked and every option must be a DownloadOption for the casts to
     * succeed. The helper is released on every path that gets past those checks.
     */
    public void applyTrackOptions(Context context, MediaDownloadOption audioOption, List<MediaDownloadOption> videoOptions, List<MediaDownloadOption> textOptions) {
        if (audioOption != null) {
            if (videoOptions != null) {
                TrackSelectionParameters.Builder parametersBuilder = ((TrackSelectionParameters) DownloadHelper.getDefaultTrackSelectorParameters(context)).buildUpon();
                // Starting from the default parameters, audio, video and text are re-enabled and
                // their overrides cleared, so the chosen tracks are the only overrides of those
                // types.
                parametersBuilder.setTrackTypeDisabled(1, false);
                parametersBuilder.setTrackTypeDisabled(2, false);
                parametersBuilder.setTrackTypeDisabled(3, false);
                parametersBuilder.clearOverridesOfType(1);
                parametersBuilder.clearOverridesOfType(2);
                parametersBuilder.clearOverridesOfType(3);

                DownloadOption option;
                option = (DownloadOption) audioOption;
                // addOverride keeps a single override per TrackGroup. If two chosen options share
                // a group, the later one replaces the earlier.
                parametersBuilder.addOverride(new TrackSelectionOverride(option.format, option.index));
                Iterator<MediaDownloadOption> it = videoOptions.iterator();
                while (it.hasNext()) {
                    option = (DownloadOption) it.next();
                    parametersBuilder.addOverride(new TrackSelectionOverride(option.format, option.index));
                }

                it = textOptions.iterator();
                while (it.hasNext()) {
                    option = (DownloadOption) it.next();
                    parametersBuilder.addOverride(new TrackSelectionOverride(option.format, option.index));
                }

                TrackSelectionParameters trackSelectorParameters = parametersBuilder.build();

                // Each period is cleared before the new parameters are added, so selections from
                // preparation or an earlier call do not pile up.
                for (int j = 0; j < this.helper.getPeriodCount(); ++j) {
                    this.helper.clearTrackSelections(j);
                    this.helper.addTrackSelection(j, trackSelectorParameters);
                }

                byte[] mediaItemBytes = jsonSerializer.toJson((PlaylistItem) mediaItem.localConfiguration.tag).toString().getBytes(StandardCharsets.UTF_8);

                // A request is built here only to test for stream keys. If no track was selected,
                // the key list is empty and no download is sent, but the helper is still released.
                boolean areTracksSelected = !helper.getDownloadRequest(mediaItem.mediaId, mediaItemBytes).streamKeys.isEmpty();
                if (areTracksSelected) {
                    startDownload(context);
                }
                helper.release();
            }
        }
    }
    
    /**
     * Tolerates a null poller, which happens before the first STATE_DOWNLOADING change.
     */
    private void cancelProgressPoller() {
        if (progressPoller != null) {
            progressPoller.cancel();
        }
    }
    
    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
        switch (download.state) {
            case Download.STATE_COMPLETED:
                listener.onDownloadUpdate(download.request.id, 100.0F);
                listener.onDownloadComplete(download.request.id);
                cancelProgressPoller();
                break;
            case Download.STATE_DOWNLOADING:
                cancelProgressPoller();
                // A Long.MAX_VALUE duration means onFinish is in practice never reached. The 500
                // ms ticks stop only through cancel or when the poller finds its fields null.
                ProgressPoller poller = new ProgressPoller(Long.MAX_VALUE, 500L);
                poller.download = download;
                poller.listener = listener;
                this.progressPoller = poller;
                poller.start();
                break;
            case Download.STATE_QUEUED:
            case Download.STATE_STOPPED:
            case Download.STATE_FAILED:
            case Download.STATE_REMOVING:
            case Download.STATE_RESTARTING:
                cancelProgressPoller();
                break;
            default:
                return;
        }
        
    }
    
    /**
     * Callback for DownloadHelper.prepare. It holds the downloader and context so the prepared
     * helper can be routed to DRM key loading or straight to offerOptionsOrDownload.
     */
    public static final class PrepareCallback implements DownloadHelper.Callback {
        public final MediaDownloader downloader;
        public final Context context;
        
        public PrepareCallback(MediaDownloader downloader, Context context) {
            this.downloader = downloader;
            this.context = context;
        }
        
        @Override
        public void onPrepareError(DownloadHelper helper, IOException e) {
            String errorMessage;
            if (e instanceof DownloadHelper.LiveContentUnsupportedException) {
                errorMessage = "Downloading live content unsupported";
            } else {
                errorMessage = "Failed to start download";
            }
            Log.e(TAG, errorMessage, e);
            downloader.listener.onMediaDownloadFailed(e);
        }

        @Override
        public void onPrepared(DownloadHelper helper) {
            Format format = OfflineTrackSelector.getMappedTrackInfo(helper);
            if (format == null) {
                MediaDownloader.offerOptionsOrDownload(downloader, context);
                return;
            }
            for (int i = 0; ; ++i) {
                DrmInitData drmInitData = format.drmInitData;
                if (i >= drmInitData.schemeDataCount) {
                    break;
                }
                // Key set must be fetched when the manifest carries the DRM scheme data.
                if (drmInitData.get(i).hasData()) {
                    MediaItem mediaItem = downloader.mediaItem;
                    KeySetListener keySetListener = new KeySetListener() {
                        @Override
                        public void onKeySetLoaded(byte[] keySetId) {
                            // The key set id is stored before offerOptionsOrDownload so that
                            // startDownload attaches it to the request.
                            downloader.keySetId = keySetId;
                            MediaDownloader.offerOptionsOrDownload(downloader, context);
                        }
                        
                        @Override
                        public void onKeySetFailed(Exception e) {
                            downloader.listener.onMediaDownloadFailed(e);
                        }
                    };
                    DownloadHelperWrapper drmHelper = downloader.drmSessionHelper;
                    // Media item and listener are set on the shared wrapper before prepare starts,
                    // so they are in place whenever its callback runs.
                    drmHelper.mediaItem = mediaItem;
                    drmHelper.keySetListener = keySetListener;
                    DownloadHelper.forMediaItem(context, mediaItem, drmHelper.renderersFactory, drmHelper.dataSourceFactory)
                            .prepare(new DownloadHelperWrapper.WrapperCallback(drmHelper));
                    return;
                }
            }
            // Reached only after every scheme data entry has been checked and none carried data.
            String message = "Downloading content where DRM scheme data is not located in the manifest is not supported";
            Log.d(TAG, message);
            downloader.listener.onMediaDownloadFailed(new UnsupportedOperationException(message));
        }
    }
}
