/*
 * Runs Media3 downloads as a foreground service, using the DownloadManager from the
 * OfflineDownloadFactory singleton, so the service and any in-app code share one manager.
 * Notification settings come from OfflineNotificationUtil.
 */
package com.jwplayer.pub.api.offline;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Scheduler;

import java.util.List;

import downloads.OfflineDownloadManagerImpl;

public class OfflineDownloadService extends DownloadService {

    public OfflineDownloadService() {
        // The notification id and the channel id, name and description are read only once, here,
        // when the service instance is built; changes made later apply only to service instances
        // built after them.
        super(OfflineNotificationUtil.getForegroundNotificationId(),
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                OfflineNotificationUtil.getChannelId(),
                OfflineNotificationUtil.getChannelNameRes(),
                OfflineNotificationUtil.getChannelDescRes());
    }

    @Override
    public DownloadManager getDownloadManager() {
        return ((OfflineDownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(this))
                        .downloadManagerWrapper.downloadManager;
    }

    @Override
    public Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // This runs each time Media3 asks for a progress notification, so changes to the icon,
        // intent or message in OfflineNotificationUtil show up in later updates; a cleared pending
        // intent is passed as null.
        return ((OfflineDownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(this))
                .notificationHandler.downloadNotificationHelper
                .buildProgressNotification(
                        this,
                        OfflineNotificationUtil.getDownloadIconRes(),
                        OfflineNotificationUtil.getPendingIntent(),
                        OfflineNotificationUtil.getNotificationMessage(),
                        downloads,
                        notMetRequirements
                );
    }

    @Override
    public Scheduler getScheduler() {
        // Uses the platform JobScheduler with job id 1 to restart downloads when their
        // requirements are met while the service is not running.
        return new PlatformScheduler(this, 1);
    }
}
