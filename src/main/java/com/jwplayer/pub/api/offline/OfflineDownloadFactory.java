/*
 * Owns one lazily created offline download manager that ties the Media3 DownloadManager to the
 * media downloader, the download helper wrapper and the notification handler, all sharing the
 * cache and HTTP factory from OfflineStorage. getOfflineDownloadManager builds it on the first
 * call and returns the same instance after that. destroyAll tears it down and clears the shared
 * OfflineStorage fields, so the next call builds everything afresh. Both methods are synchronized
 * on the class, so teardown and creation cannot overlap.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import androidx.core.app.NotificationManagerCompat;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import app.download4.MediaDownloader;

import com.jwplayer.api.json.helpers.JsonHelperProvider;
import com.jwplayer.api.json.helpers.JsonSerializer;
import com.netcosports.andjdm.R;

import java.util.concurrent.Executors;

import downloads.OfflineDownloadManagerImpl;

import tracks.OfflineTrackNames;
import tracks.OfflineTrackSelector;

import storage.DownloadManagerWrapper;
import storage.OfflineStorage;

import helper.DownloadHelperWrapper;

import notifications.OfflineNotificationHandler;

public final class OfflineDownloadFactory {

    private OfflineDownloadFactory() {
    }

    private static OfflineDownloadManagerImpl instance;

    /**
     * When no manager has been created this does nothing, so repeated calls are harmless.
     */
    public static synchronized void destroyAll() {
        if (instance != null) {
            OfflineDownloadManagerImpl manager = instance;
            // The Media3 download manager is released first, before the media downloader and
            // notification handler that listen to it are detached.
            manager.downloadManagerWrapper.downloadManager.release();

            MediaDownloader mediaDownloader = manager.mediaDownloader;
            DownloadManager downloadManager = mediaDownloader.downloadManager;
            if (downloadManager != null) {
                downloadManager.removeListener(mediaDownloader);
            }
            DownloadHelper downloadHelper = mediaDownloader.downloadHelper;
            if (downloadHelper != null) {
                downloadHelper.release();
            }
            DownloadHelperWrapper downloadHelperWrapper = mediaDownloader.downloadHelperWrapper;
            if (downloadHelperWrapper != null) {
                AsyncTask task = downloadHelperWrapper.task;
                if (task != null) {
                    task.cancel(true);
                }
            }
            CountDownTimer countDownTimer = mediaDownloader.countDownTimer;
            if (countDownTimer != null) {
                // CountDownTimer.cancel does not call onFinish, so onFinish is called here to run
                // the timer's completion step.
                countDownTimer.cancel();
                mediaDownloader.countDownTimer.onFinish();
            }
            // Clearing the listener leaves the downloader holding no reference to it after
            // teardown.
            mediaDownloader.listener = null;

            OfflineNotificationHandler notificationHandler = manager.notificationHandler;
            notificationHandler.downloadManager.removeListener(notificationHandler);
            // Cancels whichever notification has the id set in OfflineNotificationUtil at this
            // moment.
            NotificationManagerCompat.from(notificationHandler.context)
                    .cancel(OfflineNotificationUtil.getForegroundNotificationId());

            instance = null;
            OfflineStorage.cache.u();
            OfflineStorage.cache = null;
            // With this field null, DefaultOfflineDelegate builds a new cache data source factory
            // on its next call.
            OfflineStorage.cacheDataSourceFactory = null;
        }
    }

    /**
     * The DownloadManager gets the context as passed in, while the notification parts and the
     * renderers factories use its application context.
     */
    public static synchronized OfflineDownloadManager getOfflineDownloadManager(Context context) {
        if (instance == null) {
            OfflineTrackSelector trackSelector = new OfflineTrackSelector();
            JsonSerializer jsonSerializer = JsonHelperProvider.providePlaylistItemJsonHelperInstance();

            // Downloads run on a fixed pool of six threads, using the shared database provider,
            // cache and HTTP data source factory.
            DownloadManager downloadManager = new DownloadManager(context,
                    OfflineStorage.getDatabaseProvider(context),
                    OfflineStorage.getCache(context),
                    OfflineStorage.getHttpDataSourceFactory(),
                    Executors.newFixedThreadPool(6));

            // Extension renderers are switched off for both the helper wrapper and the media
            // downloader, and each of them gets its own renderers factory.
            DownloadHelperWrapper downloadHelperWrapper = new DownloadHelperWrapper(
                    OfflineStorage.getHttpDataSourceFactory(),
                    new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
            );

            OfflineNotificationHandler offlineNotificationHandler = new OfflineNotificationHandler(
                    context.getApplicationContext(),
                    new DownloadNotificationHelper(context.getApplicationContext(), OfflineNotificationUtil.getChannelId()),
                    downloadManager);

            // The track name labels are read from string resources, so they follow the app's
            // current locale.
            MediaDownloader mediaDownloader = new MediaDownloader(
                    new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                    OfflineStorage.getHttpDataSourceFactory(),
                    trackSelector,
                    downloadHelperWrapper,
                    downloadManager,
                    jsonSerializer,
                    new OfflineTrackNames(
                            context.getString(R.string.jwplayer_unknown_audiotrack),
                            context.getString(R.string.jwplayer_unknown_cc))
            );

            DownloadManagerWrapper downloadManagerWrapper = new DownloadManagerWrapper(downloadManager);

            instance = new OfflineDownloadManagerImpl(mediaDownloader, downloadManagerWrapper, jsonSerializer, offlineNotificationHandler);
        }

        return instance;
    }
}
