/*
 * Sends playback status events over a channel-based socket and routes incoming socket events to
 * registered listeners. grant, update and revoke all pass through sendPlaybackEvent. It drops
 * repeated events, builds an optional payload from a matching subscription and the owner, and
 * hands it to emit, which wraps the channels under channelsKey. reset subscribes to channelIds,
 * attaches this object as the JSON listener and registers each incoming event name. After that,
 * onJson dispatches events to the tele listener, the profile listeners or the session service.
 * Token initialization runs in a supervised scope, triggered by each loggedInFlow emission, by
 * onComplete and by reset.
 */
package app.content2

import app.channels.ChannelEventSender
import app.channels.ChannelManager
import app.library.init.LibraryInitializer
import app.session.SessionApi
import app.time.Clock
import callbacks.JsonListener
import callbacks.OwnedContentListener
import callbacks.StringListener
import callbacks.SyncListener
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class BaseQubSocketService(
    private val socketService: ChannelEventSender,
    private val socketTokenProvider: LibraryInitializer,
    private val authenticationService: SessionApi,
    private val clock: Clock,
    dispatcher: CoroutineDispatcher
) : ChannelManager, JsonListener {
    private var teleSocketListener: OwnedContentListener? = null
    private var profileDeletedListener: StringListener? = null
    /**
     * Iterated in list order for every profile event in onJson.
     */
    private var profileListeners: MutableList<SyncListener> = mutableListOf()

    /**
     * Abstract property to define the channels key
     */
    abstract val channelsKey: String

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or its siblings, and
     * uncaught exceptions reach CoroutineErrorHandler, registered under the standard
     * CoroutineExceptionHandler key.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher +
            SupervisorJob() +
            CoroutineErrorHandler(CoroutineExceptionHandler)
    )

    /**
     * Must stay below the scope declaration, because observeLoginFlow launches in scope and
     * property initializers run in textual order.
     */
    init {
        observeLoginFlow()
    }

    /**
     * Custom CoroutineExceptionHandler implementation that logs uncaught exceptions
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key)
        : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * toString logs only the exception class and message, not the stack trace.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            timber.log.Timber.e(exception.toString())
        }
    }

    private fun sendPlaybackEvent(
        eventName: String,
        eligiblePermissionIds: List<String>,
        ownerEnum: ContentOwnerEnum?,
        vararg channelsToUse: String
    ) {
        if (!isNewEvent(eventName)) return

        // Recorded before emit runs, so an event whose emit throws still counts as the last one
        // sent.
        lastEventName = eventName

        val postDataList = mutableListOf<JSONObject>()
        val postData = JSONObject()

        if (eligiblePermissionIds.isNotEmpty()) {
            // intersect keeps the order of the subscriptions, so with subscriptions [a, b, c] and
            // eligible [c, b] the chosen id is b.
            val permissionId = authenticationService.getSubscriptions()
                .intersect(eligiblePermissionIds.toSet())
                .firstOrNull()

            permissionId?.let {
                postData.putOpt("permissionId", it)
            }
        }

        ownerEnum?.let {
            postData.putOpt("owner", it.value)
        }

        // With no permission match and no owner, the payload list stays empty rather than holding
        // an empty object.
        if (postData.length() > 0) {
            postDataList.add(postData)
        }

        emit(eventName, postDataList, *channelsToUse)
    }

    private fun observeLoginFlow() {
        scope.launch {
            authenticationService.loggedInFlow.collect {
                updateSocketToken()
            }
        }
    }

    private var lastReportTime = 0L

    /**
     * Integer division truncates, so 14,999 ms gives 14 and is not due while 15,000 ms is, and
     * with lastReportTime at 0 the first check is due.
     */
    private fun isReportDue(): Boolean {
        val now = clock.currentTimeMillis()
        val interval = now - lastReportTime
        return interval / 1000 >= 15
    }

    private var lastEventName: String = ""

    // Progress events are always sent; other events only when they differ from the last one sent.
    private fun isNewEvent(name: String) = name == PLAYBACK_IN_PROGRESS || name != lastEventName

    /**
     * In-progress events go out at most once per 15 seconds, and calls inside that window are
     * dropped, not queued.
     */
    override fun grant(
        permissions: List<String>,
        ownerEnum: ContentOwnerEnum?,
        vararg channels: String
    ) {
        if (isReportDue()) {
            lastReportTime = clock.currentTimeMillis()
            sendPlaybackEvent(PLAYBACK_IN_PROGRESS, permissions, ownerEnum, *channels)
        }
    }

    override fun setListener(qubTeleSocketListener: OwnedContentListener) {
        teleSocketListener = qubTeleSocketListener
    }

    override fun update(
        permissions: List<String>,
        ownerEnum: ContentOwnerEnum?,
        vararg channels: String
    ) {
        // A repeat paused event is suppressed unless another event was sent in between, so paused,
        // in-progress, paused sends both pauses.
        sendPlaybackEvent(PLAYBACK_PAUSED, permissions, ownerEnum, *channels)
    }

    override fun revoke(
        permissions: List<String>,
        ownerEnum: ContentOwnerEnum?,
        vararg channels: String
    ) {
        sendPlaybackEvent(PLAYBACK_ENDED, permissions, ownerEnum, *channels)
    }

    override fun onComplete() {
        updateSocketToken()
    }

    override fun reset() {
        // The listener is attached and every event name registered before the token is refreshed
        // at the end.
        socketService.subscribe(*channelIds)
        socketService.attach(this)
        socketService.listenTo(PLAYBACK_LIMIT_REACHED)
        socketService.listenTo(USER_DELETED)
        socketService.listenTo(PROFILE_ADDED)
        socketService.listenTo(PROFILE_UPDATED)
        socketService.listenTo(PROFILE_REMOVED)
        socketService.listenTo(USER_UPDATED)
        socketService.listenTo(USER_LOGOUT)
        updateSocketToken()
    }

    override fun onJson(socketEventName: String, json: JSONObject?) {
        when (socketEventName) {
            PLAYBACK_LIMIT_REACHED -> {
                // optString yields an empty string for a missing key, and any value that is not an
                // exact constant name leaves ownerEnum null.
                val ownerEnumString = json?.optString("owner")
                var ownerEnum: ContentOwnerEnum? = null
                try {
                    ownerEnum = ContentOwnerEnum.valueOf(ownerEnumString ?: "")
                } catch (ignored: IllegalArgumentException) {
                    // Ignore this exception because ownerEnumString can be empty
                }
                // Empty when json is null or has no permissionId.
                val eligiblePermissionId: String = json?.optString("permissionId") ?: ""
                teleSocketListener?.onOwnedContent(socketEventName, eligiblePermissionId, ownerEnum)
            }

            PROFILE_ADDED -> {
                for (listener in profileListeners) {
                    listener.onStart()
                }
            }

            PROFILE_REMOVED -> {
                // A missing profile object makes every reported field an empty string.
                val user = json?.optJSONObject("profile")
                for (listener in profileListeners) {
                    listener.onFinish(user?.optString("id") ?: "")
                }
            }

            PROFILE_UPDATED -> {
                val user = json?.optJSONObject("profile")
                for (listener in profileListeners) {
                    listener.onItem(
                        user?.optString("id") ?: "",
                        user?.optString("name") ?: "",
                        user?.optString("imagePath") ?: ""
                    )
                }
            }

            USER_DELETED -> {
                profileDeletedListener?.onValue(socketEventName)
            }

            // The refresh runs in scope so onJson returns at once, and its failures go to the
            // error handler, while logout below runs synchronously.
            USER_UPDATED -> scope.launch { authenticationService.refreshSession() }
            USER_LOGOUT -> authenticationService.notifySessionChanged()
        }
    }

    override fun setCallback(qubProfileDeletedSocketListener: StringListener) {
        profileDeletedListener = qubProfileDeletedSocketListener
    }

    @Throws(JSONException::class)
    open fun emit(action: String, payload: List<JSONObject>?, vararg channels: String?) {
        // With channels "a" and "b" the object sent is {channelsKey: ["a","b"]}.
        val channelsData = JSONObject()
        channelsData.put(channelsKey, JSONArray(channels))
        socketService.sendEvent(action, channelsData, payload)
    }

    /**
     * Each call launches its own initialize coroutine, and earlier runs are not cancelled.
     */
    open fun updateSocketToken() {
        // The initializer only runs for a signed-in user, and it runs asynchronously in
        // scope.
        if (!authenticationService.isGuest()) {
            scope.launch {
                socketTokenProvider.initialize()
            }
        }
    }

    /**
     * These strings are the exact socket event names passed to listenTo and emit and matched in
     * onJson.
     */
    companion object {
        private const val PLAYBACK_IN_PROGRESS = "playback_in_progress"
        private const val PLAYBACK_PAUSED = "playback_paused"
        private const val PLAYBACK_ENDED = "playback_ended"
        private const val PLAYBACK_LIMIT_REACHED = "playback_limit_reached"
        private const val USER_DELETED = "user_deleted"
        private const val PROFILE_ADDED = "account_profile_added"
        private const val PROFILE_UPDATED = "account_profile_updated"
        private const val PROFILE_REMOVED = "account_profile_removed"
        private const val USER_UPDATED = "user_updated"
        private const val USER_LOGOUT = "user_logout"
    }
}
