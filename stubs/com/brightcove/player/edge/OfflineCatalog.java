/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.edge;

import android.content.Context;
import android.net.Uri;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import com.brightcove.player.offline.MediaDownloadable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A catalog that also keeps videos for offline playback: a queued video's MP4 source is
 * downloaded over HTTP into the app's files folder, and {@link #findOfflineVideoById} then serves
 * the video with that local file as its source. Downloads are held in memory for the process.
 * There is no DRM here: a rental licence is granted at once, and its expiry date is kept and
 * enforced when the offline video is looked up.
 */
public class OfflineCatalog extends Catalog {
    private final File folder;
    private final List<MediaDownloadable.DownloadEventListener> listeners = new CopyOnWriteArrayList<>();
    /** Queued downloads by video id, in queue order. */
    private final Map<String, Download> downloads = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Rental licence expiry by video id. */
    private final Map<String, Date> rentalExpiry = Collections.synchronizedMap(new HashMap<>());

    private static final class Download {
        final Video video;
        volatile int code = DownloadStatus.STATUS_PENDING;
        volatile double progress;
        volatile boolean cancelled;
        final File file;

        Download(Video video, File file) {
            this.video = video;
            this.file = file;
        }

        DownloadStatus status() {
            return new DownloadStatus(code, progress);
        }
    }

    protected OfflineCatalog(Context context, EventEmitter eventEmitter, String accountId, String policy, String baseUrl) {
        super(eventEmitter, accountId, policy, baseUrl);
        this.folder = new File(context.getApplicationContext().getFilesDir(), "brightcove-offline");
    }

    public void addDownloadEventListener(MediaDownloadable.DownloadEventListener listener) {
        listeners.add(listener);
    }

    /** The videos queued for download (pending, downloading, done or failed). */
    public List<Video> findAllQueuedVideoDownload() {
        List<Video> videos = new ArrayList<>();
        synchronized (downloads) {
            for (Download download : downloads.values()) {
                videos.add(download.video);
            }
        }
        return videos;
    }

    public DownloadStatus getVideoDownloadStatus(Video video) {
        Download download = downloads.get(video.getId());
        return download == null ? new DownloadStatus(DownloadStatus.STATUS_NOT_QUEUED, 0.0) : download.status();
    }

    /**
     * Grants the rental licence (there is no DRM) and records its expiry date; the listener gets
     * an "odrmLicenseAcquired" event carrying the video.
     */
    public void requestRentalLicense(Video video, Date expiryDate, long playDuration, EventListener listener) {
        rentalExpiry.put(video.getId(), expiryDate);
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", video);
        MAIN.post(() -> listener.processEvent(new Event("odrmLicenseAcquired", properties)));
    }

    /** Queues the video and downloads its first MP4 source on a worker thread. */
    public void downloadVideo(Video video) {
        Download download = new Download(video, new File(folder, safeName(video.getId()) + ".mp4"));
        downloads.put(video.getId(), download);
        notifyListeners(listener -> listener.onDownloadRequested(video));
        EXECUTOR.execute(() -> runDownload(download));
    }

    /** Starts the download again when it failed or was stopped. */
    public void resumeVideoDownload(Video video) {
        // Unlike the SDK, where a paused download is resumed, this stub never pauses a download
        // and never sends onDownloadPaused; a resume here starts a fresh download that rewrites
        // the file from its first byte, and only when the video is not queued or its last download
        // failed, so a call while a download is pending, running or complete does nothing.
        Download download = downloads.get(video.getId());
        if (download == null || download.code == DownloadStatus.STATUS_ERROR) {
            downloadVideo(video);
        }
    }

    public void cancelVideoDownload(Video video) {
        Download download = downloads.get(video.getId());
        if (download != null && download.code != DownloadStatus.STATUS_COMPLETE) {
            download.cancelled = true;
            downloads.remove(video.getId());
            download.file.delete();
            notifyListeners(listener -> listener.onDownloadCanceled(video));
        }
    }

    public void deleteVideo(Video video) {
        Download download = downloads.remove(video.getId());
        rentalExpiry.remove(video.getId());
        if (download != null) {
            download.cancelled = true;
            download.file.delete();
            notifyListeners(listener -> listener.onDownloadDeleted(video));
        }
    }

    /**
     * Serves a downloaded video with its local file as the MP4 source. Fails when the video is
     * not downloaded or its rental licence has expired.
     */
    public void findOfflineVideoById(String videoId, OfflineCallback<Video> callback) {
        Download download = downloads.get(videoId);
        Date expiry = rentalExpiry.get(videoId);
        if (download == null || download.code != DownloadStatus.STATUS_COMPLETE || !download.file.exists()) {
            MAIN.post(() -> callback.onFailure(new IllegalStateException("Video " + videoId + " is not downloaded")));
        } else if (expiry != null && expiry.before(new Date())) {
            MAIN.post(() -> callback.onFailure(new IllegalStateException("The licence of video " + videoId + " has expired")));
        } else {
            Map<String, Object> sourceProperties = new HashMap<>();
            sourceProperties.put("url", Uri.fromFile(download.file).toString());
            sourceProperties.put("deliveryType", DeliveryType.MP4);
            LinkedHashSet<Source> sources = new LinkedHashSet<>();
            sources.add(new Source(sourceProperties));
            Map<DeliveryType, SourceCollection> collections = new EnumMap<>(DeliveryType.class);
            collections.put(DeliveryType.MP4, new SourceCollection(sources, DeliveryType.MP4));
            Video offline = new Video(new HashMap<>(download.video.getProperties()), collections);
            MAIN.post(() -> callback.onSuccess(offline));
        }
    }

    private void runDownload(Download download) {
        Video video = download.video;
        String url = firstMp4Url(video);
        try {
            if (url == null) {
                throw new IOException("No MP4 source to download");
            }
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int httpCode = connection.getResponseCode();
                if (httpCode < 200 || httpCode >= 300) {
                    throw new IOException("HTTP " + httpCode);
                }
                long size = connection.getContentLengthLong();
                download.code = DownloadStatus.STATUS_DOWNLOADING;
                notifyListeners(listener -> listener.onDownloadStarted(video, size, new HashMap<String, Serializable>()));
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(download.file)) {
                    byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (download.cancelled) {
                            return;
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        if (size > 0) {
                            download.progress = done * 100.0 / size;
                            if ((int) download.progress != lastPercent) {
                                lastPercent = (int) download.progress;
                                DownloadStatus status = download.status();
                                notifyListeners(listener -> listener.onDownloadProgress(video, status));
                            }
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (download.cancelled) {
                return;
            }
            download.progress = 100.0;
            download.code = DownloadStatus.STATUS_COMPLETE;
            DownloadStatus status = download.status();
            notifyListeners(listener -> listener.onDownloadCompleted(video, status));
        } catch (IOException e) {
            if (download.cancelled) {
                return;
            }
            download.code = DownloadStatus.STATUS_ERROR;
            download.file.delete();
            DownloadStatus status = download.status();
            notifyListeners(listener -> listener.onDownloadFailed(video, status));
        }
    }

    private static String firstMp4Url(Video video) {
        SourceCollection collection = video.getSourceCollections().get(DeliveryType.MP4);
        if (collection != null) {
            for (Source source : collection.getSources()) {
                if (source.getUrl() != null) {
                    return source.getUrl();
                }
            }
        }
        return null;
    }

    private static String safeName(String id) {
        return String.valueOf(id).replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private interface Notification {
        void send(MediaDownloadable.DownloadEventListener listener);
    }

    private void notifyListeners(Notification notification) {
        MAIN.post(() -> {
            for (MediaDownloadable.DownloadEventListener listener : listeners) {
                notification.send(listener);
            }
        });
    }

    /** Collects the context, account, policy key and base URL of an offline catalog. */
    public static class Builder {
        private final Context context;
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policy = "";
        private String baseUrl = DEFAULT_EDGE_BASE_URL;

        public Builder(Context context, EventEmitter eventEmitter, String accountId) {
            this.context = context;
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public OfflineCatalog build() {
            return new OfflineCatalog(context, eventEmitter, accountId, policy, baseUrl);
        }
    }
}
