/*
 * Holds static, app-wide settings for download notifications: icons, tap intent, message text,
 * foreground notification id and channel details. The setters overwrite the defaults.
 * OfflineDownloadService and OfflineDownloadFactory read the values through the getters when they
 * build or cancel a notification, so a change only affects work done after it.
 */
package com.jwplayer.pub.api.offline;

import android.app.PendingIntent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.netcosports.andjdm.R;

import java.lang.ref.WeakReference;

public class OfflineNotificationUtil {

    @DrawableRes
    private static int downloadIconRes = R.drawable.ic_download;

    @DrawableRes
    private static int downloadCompleteIconRes = R.drawable.ic_download_complete;

    @DrawableRes
    private static int downloadFailIconRes = R.drawable.ic_download_fail;

    /**
     * Held weakly, so once the caller drops its own reference the intent may be garbage collected
     * and getPendingIntent then returns null.
     */
    private static WeakReference<PendingIntent> pendingIntentRef;

    private static String notificationMessage = "Currently downloading media...";

    /**
     * This id is used both to post the service's foreground notification and, in destroyAll, to
     * cancel it, so changing it between those two steps makes them refer to different
     * notifications.
     */
    private static int foregroundNotificationId = 1990;

    /**
     * It has no setter, and both the service and the DownloadNotificationHelper built by the
     * factory use this channel.
     */
    private static String channelId = "download_channel";

    @StringRes
    private static int channelNameRes = R.string.jwplayer_download;

    @StringRes
    private static int channelDescRes = R.string.jwplayer_drm_channel_description;

    public static void setCustomDownloadIcon(@DrawableRes int iconId) {
        downloadIconRes = iconId;
    }

    public static void setDownloadNotificationFailIcon(@DrawableRes int iconId) {
        downloadFailIconRes = iconId;
    }

    public static void setDownloadNotificationCompleteIcon(@DrawableRes int iconId) {
        downloadCompleteIconRes = iconId;
    }

    public static void setCustomPendingIntent(PendingIntent pendingIntent) {
        pendingIntentRef = new WeakReference<>(pendingIntent);
    }

    public static void setCustomMessage(String message) {
        notificationMessage = message;
    }

    /**
     * This only affects service instances built afterwards, because the service passes the id to
     * its superclass in its constructor.
     */
    public static void setForegroundNotificationId(int notificationId) {
        foregroundNotificationId = notificationId;
    }

    /**
     * Like the id, the channel name and description are passed in when the service is built.
     */
    public static void setChannelName(@StringRes int channelName) {
        channelNameRes = channelName;
    }

    public static void setChannelDescription(@StringRes int channelDescription) {
        channelDescRes = channelDescription;
    }

    public static int getForegroundNotificationId() {
        return foregroundNotificationId;
    }

    @DrawableRes
    public static int getDownloadIconRes() {
        return downloadIconRes;
    }

    @DrawableRes
    public static int getDownloadCompleteIconRes() {
        return downloadCompleteIconRes;
    }

    @DrawableRes
    public static int getDownloadFailIconRes() {
        return downloadFailIconRes;
    }

    @StringRes
    public static int getChannelNameRes() {
        return channelNameRes;
    }

    @StringRes
    public static int getChannelDescRes() {
        return channelDescRes;
    }

    public static String getNotificationMessage() {
        return notificationMessage;
    }

    public static PendingIntent getPendingIntent() {
        // Returns null when no intent was set or when the weak reference has been cleared.
        return pendingIntentRef != null ? pendingIntentRef.get() : null;
    }

    public static String getChannelId() {
        return channelId;
    }
}
