/*
 * Runs a media browser service that keeps a foreground playback notification and a media session
 * in step with the player. onCreate builds the session and posts a blank placeholder notification.
 * Each non-null start intent turns its action into a playback state that is pushed to the session.
 * A main-thread coroutine then loads artwork on the IO dispatcher, writes the session metadata and
 * posts the full notification under id 1234. Notification buttons and session actions both follow
 * the isActive and isEnabled flags of notificationConfig. Subclasses supply the player and the
 * channel id.
 */
package com.sydarix.qub.toolbox.music.player.notification

import android.app.Notification
import kotlinx.coroutines.Dispatchers
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.ServiceCompat
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.config.ConfigProvider
import app.logging.Logger
import app.player2.PlaylistPlayer
import app.player7.PlayerSharedViewModel
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.loadBitmapBlocking
import display.ItemDisplayInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import player.media.PlayerNotificationInfo
import java.util.Locale

abstract class BasePlayerNotificationForegroundService : MediaBrowserServiceCompat() {

    val logger: Logger by inject()

    val playbackManager: PlayerSharedViewModel by inject()

    private val preferences: ConfigProvider by inject()

    // Help manage playback state
    val mediaSessionCallback: MediaSessionCompat.Callback by inject()

    /**
     * Built lazily from playbackManager on first access, and subclasses may replace it.
     */
    open val notificationConfig: ItemDisplayInfo by lazy {
        PlayerNotificationInfo(playbackManager)
    }

    abstract val channelId: String

    /**
     * Registered by createNotificationChannel before the first notification is posted, and low
     * importance keeps it silent.
     */
    private val channel = NotificationChannel(
        "audio_background",
        "audio playback",
        NotificationManager.IMPORTANCE_LOW
    )

    abstract fun getPlayer(): PlaylistPlayer

    /**
     * Rebuilt from scratch on every updatePlaybackState call, so no actions carry over from a
     * previous state.
     */
    private lateinit var playbackStateBuilder: PlaybackStateCompat.Builder
    /**
     * Set during onCreate, and everything after that relies on it, including building
     * notifications and onDestroy.
     */
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var notification: Notification
    /**
     * Stays null until an artwork load succeeds, and a failed load keeps the previous bitmap.
     */
    private var largeIcon: Bitmap? = null
    /**
     * Becomes true only after the coroutine posts the full notification, not after the
     * placeholder.
     */
    @set:JvmName("setForegroundShown") var isForeground = false
    /**
     * Starts as STATE_NONE, and the UPDATE_NOTIFICATION action pushes this value again unchanged.
     */
    private var lastPlaybackState: Int = PlaybackStateCompat.STATE_NONE
    /**
     * The supervisor job stops one failed child from cancelling the scope, and Main is where
     * notifications and session updates run.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Kept so that a newer start command can cancel a notification build that is still running.
     */
    private var notificationJob: Job? = null

    override fun onCreate() {
        super.onCreate()

        notificationManager = NotificationManagerCompat.from(this)
        createMediaSession()
        // Puts the service in the foreground right away, before any slow artwork loading.
        showInitialNotification()
    }

    override fun onDestroy() {
        // Cancels the scope first so that a pending notification job cannot use the session after
        // it is released.
        serviceScope.cancel()
        mediaSession.release()
        super.onDestroy()
    }

    open fun createContentIntent(): PendingIntent? {
        // The lookup gives null when the package has no launch activity, and the method then
        // returns null.
        packageManager?.getLaunchIntentForPackage(packageName)?.let {
            it.putExtra("INTENT_IS_COMING_FROM_NOTIFICATION", true)
            return PendingIntent.getActivity(
                this, 0, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        return null
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot? {
        // Return an empty root ID to prevent direct access to the service for browsing
        return MediaBrowserServiceCompat.BrowserRoot("empty_root_id", null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Prevent direct access for browsing media
        result.sendResult(null)
    }

    //Called when the service start
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, and in that case neither the state nor the
        // notification is touched.
        if (intent != null) {
            // An unknown action leaves the session state as it is but still rebuilds the
            // notification.
            when (intent.action) {
                "com.sydarix.qub.musique.player.action.PLAY" -> updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
                "com.sydarix.qub.musique.player.action.UPDATE_NOTIFICATION" -> updatePlaybackState(lastPlaybackState)
                "com.sydarix.qub.musique.player.action.PAUSE" -> updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
                "com.sydarix.qub.musique.player.action.CONNECTING" -> updatePlaybackState(PlaybackStateCompat.STATE_CONNECTING)
            }

            // Only the newest request finishes, so the notification matches the last action
            // received.
            notificationJob?.cancel()
            notificationJob = serviceScope.launch {
                loadLargeIcon()
                updateMetadata()
                val notification = buildNotification()
                // Posts under id 1234, which is not the id 1 used by the placeholder.
                startForegroundCompat(1234, notification)
                isForeground = true
            }
        }
        return START_STICKY
    }

    private fun createMediaSession() {
        // The class's simple name becomes the session tag.
        val mediaSession = MediaSessionCompat(applicationContext, javaClass.simpleName, null, null)
        // Only on Samsung devices with API 30 or higher is the session made active here.
        if (isSamsung()) {
            mediaSession.isActive = true
        }
        // When the preference is off, no callback is attached and media button presses reach no
        // handler.
        if (preferences.isEnabled) {
            // Enable session to receive media actions.
            mediaSession.setCallback(mediaSessionCallback, null)
        }
        mediaSession.setSessionActivity(createContentIntent())
        this.mediaSession = mediaSession
        // Exposes the session to browser clients, and buildNotification hands the same token to
        // MediaStyle.
        sessionToken = mediaSession.sessionToken
    }

    private fun showInitialNotification() {
        createNotificationChannel()
        // Creating fake notification
        val notification = Notification.Builder(this, channelId).build()
        this.notification = notification
        startForegroundCompat(1, notification)
    }

    /**
     * Runs on the IO dispatcher because the bitmap load blocks.
     */
    private suspend fun loadLargeIcon() = withContext(Dispatchers.IO) {
        try {
            // Using Blocking as we are in another thread
            largeIcon = loadBitmapBlocking(applicationContext, R.drawable.ic_music, notificationConfig.artworkUri.toString())
        } catch (exception: Exception) {
            // A failure is only logged, and the notification is then built with whatever largeIcon
            // already holds.
            logger.error(exception, "An error occured while trying to fetch player notification icon")
        }
    }

    /**
     * Whether the device is a Samsung running Android 11 or later.
     */
    private fun isSamsung(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lowercasing with Locale.ROOT avoids casing that depends on the locale, so the
            // "samsung" check matches everywhere.
            val manufacturer = Build.BRAND.lowercase(Locale.ROOT)
            if (manufacturer.contains("samsung")) {
                return true
            }
        }
        return false
    }

    private fun buildNotification(): Notification {
        // Records the actions in the order they are added, and only its size matters for the
        // compact view indices.
        val actionsOrder = ArrayList<Long>()
        val notification = NotificationCompat.Builder(this, channelId).apply {

            setContentTitle(notificationConfig.thumbnailUrl)
            setContentText(notificationConfig.artworkUrl)
            setLargeIcon(largeIcon)
            // A null LiveData value counts as inactive, and the sub text is then left out.
            val isActive = playbackManager.progressVisibleLiveData.value == true

            setSubText(if (isActive) notificationConfig.description else null)

            setShowWhen(false)
            // Reuses the session activity set in createMediaSession, which is the launch intent or
            // null.
            setContentIntent(mediaSession.controller.sessionActivity)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(notificationConfig.count)


            // Accent colour
            notificationConfig.rank?.let {
                // rank is used as a colour resource id.
                setColor(ContextCompat.getColor(applicationContext, it.toInt()))
            }

            // Uses the same flags as updatePlaybackState, so the buttons match the session's
            // advertised actions.
            if (notificationConfig.isActive) {
                addPreviousAction(this, actionsOrder)
            }

            // The play or pause choice comes from playingLiveData, not from lastPlaybackState.
            if (playbackManager.playingLiveData.value == true) {
                addPauseAction(this, actionsOrder)
            } else {
                addPlayAction(this, actionsOrder)
            }

            if (notificationConfig.isEnabled) {
                addNextAction(this, actionsOrder)
            }

            // Every added action is shown in compact mode
            val availableActions = actionsOrder.mapIndexed { index, _ -> index }

            setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(sessionToken)
                    .setShowActionsInCompactView(*availableActions.toIntArray())
            )
        }

        return notification.build()
    }

    private fun addPauseAction(notification: NotificationCompat.Builder, availableActions: ArrayList<Long>) {
        val title = when (playbackManager.currentTypology) {
            // Audio streams use position as the pause icon, and every other typology uses state.
            TypologyEnum.AUDIO_STREAM -> notificationConfig.position
            else -> notificationConfig.state
        }
        notification.addAction(
            NotificationCompat.Action(
                title,
                notificationConfig.name, MediaButtonReceiver.buildMediaButtonPendingIntent(
                    applicationContext,
                    PlaybackStateCompat.ACTION_PAUSE
                )
            )
        )
        availableActions.add(PlaybackStateCompat.ACTION_PAUSE)
    }

    private fun addPlayAction(notification: NotificationCompat.Builder, availableActions: ArrayList<Long>) {
        notification.addAction(
            NotificationCompat.Action(
                notificationConfig.priority, notificationConfig.subtitle, MediaButtonReceiver.buildMediaButtonPendingIntent(
                    applicationContext,
                    PlaybackStateCompat.ACTION_PLAY
                )
            )
        )
        availableActions.add(PlaybackStateCompat.ACTION_PLAY)
    }

    private fun addPreviousAction(notification: NotificationCompat.Builder, availableActions: ArrayList<Long>) {
        notification.addAction(
            NotificationCompat.Action(
                notificationConfig.index, notificationConfig.title, MediaButtonReceiver.buildMediaButtonPendingIntent(
                    applicationContext,
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                )
            )
        )
        availableActions.add(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
    }

    private fun addNextAction(notification: NotificationCompat.Builder, availableActions: ArrayList<Long>) {
        notification.addAction(
            NotificationCompat.Action(
                notificationConfig.iconRes, notificationConfig.label, MediaButtonReceiver.buildMediaButtonPendingIntent(
                    applicationContext,
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                )
            )
        )
        availableActions.add(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
    }

    private fun updateMetadata() {
        val mediaMetadata = MediaMetadataCompat.Builder().apply {
            putBitmap(MediaMetadataCompat.METADATA_KEY_ART, largeIcon)
            // A null value becomes an empty string, and the same two values fill both the display
            // keys and the title and artist keys.
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, notificationConfig.thumbnailUrl ?: "")
            putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                notificationConfig.artworkUrl ?: ""
            )
            putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, largeIcon)
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, notificationConfig.thumbnailUrl ?: "")
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, notificationConfig.artworkUrl ?: "")
        }
        mediaSession.setMetadata(mediaMetadata.build())
    }

    private fun updatePlaybackState(playbackState: Int) {
        lastPlaybackState = playbackState
        // For example, STATE_PLAYING with both flags set gives PAUSE | PLAY_PAUSE |
        // SKIP_TO_PREVIOUS | SKIP_TO_NEXT.
        var availableActions = mapStateToActions(playbackState)

        if (notificationConfig.isActive) {
            availableActions = availableActions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
        if (notificationConfig.isEnabled) {
            availableActions = availableActions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }

        // A player with no position reports 0.
        val currentPosition = getPlayer().getCurrentPlaybackPosition() ?: 0L

        playbackStateBuilder = PlaybackStateCompat.Builder().apply {
            setActions(availableActions)
            // A speed of 1.0 together with the elapsedRealtime timestamp lets controllers work out
            // the position as it moves.
            setState(playbackState, currentPosition, 1.0f, SystemClock.elapsedRealtime())
        }

        mediaSession.setPlaybackState(playbackStateBuilder.build())
    }

    private fun mapStateToActions(
        currentPlaybackState: Int,
    ) = when (currentPlaybackState) {
        // No actions are offered while nothing is loaded or while connecting.
        PlaybackStateCompat.STATE_NONE -> 0L
        PlaybackStateCompat.STATE_PLAYING -> PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE
        PlaybackStateCompat.STATE_STOPPED,
        PlaybackStateCompat.STATE_PAUSED -> PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PLAY_PAUSE
        PlaybackStateCompat.STATE_CONNECTING -> 0L
        else -> throw IllegalStateException("PlaybackState [$currentPlaybackState] not supported.")
    }

    private fun createNotificationChannel() {
        (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(
            channel
        )
    }

    // Uses a different foreground start from API level 34 on.
    private fun startForegroundCompat(id: Int, notification: Notification) {
        // From API 34 on, the foreground start also declares the media playback service type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(id, notification)
        } else {
            ServiceCompat.startForeground(this, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        }
    }
}
