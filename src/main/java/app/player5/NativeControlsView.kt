/*
 * Draws a custom control bar over a JW Player view and drives it from key presses and clicks. The
 * constructor inflates the layout and sends every view's key and click events to the shared onKey
 * and onClick, which tell the views apart by id. attachPlayer subscribes to play, pause and
 * ad-break events. A key on the hidden focus holder brings the controls up with focus on
 * play/pause, and one Handler hides them again after a delay while playback continues. The host
 * supplies a NativeControlsContract for scheduler and settings requests, and detachPlayer and
 * clearContract undo this wiring.
 */
package app.player5

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.view.JWPlayerView
import com.netcosports.andjdm.R
import webview.focus.WebViewFocusDisabler.disableFocusRecursively

class NativeControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, View.OnKeyListener,
    VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
    AdvertisingEvents.OnAdBreakStartListener {

    /**
     * Every use is null-safe, so with no contract the scheduler button stays hidden and schedule
     * or settings presses go nowhere.
     */
    private var contract: NativeControlsContract? = null
    private lateinit var playerView: JWPlayerView
    private lateinit var player: JWPlayer
    /**
     * Built without a looper, so it posts to the looper of the thread that creates the view;
     * hideRunnable and every scheduleHide call share it.
     */
    private val handler = Handler()
    private val hideDelayMillis = 3000L
    /**
     * A single shared instance, so that removeCallbacks in scheduleHide can cancel an earlier
     * post.
     */
    private val hideRunnable = Runnable {
        hideIfPlaying()
    }

    private val controlsBg: View
    /**
     * Holds focus while the controls are hidden; any key it gets, except back, brings them up.
     */
    private val focusHolder: View
    private val playPauseButton: ImageView
    private val settingsButton: View
    private val schedulerButton: View

    init {
        val view = inflate(context, R.layout.player_controls_jwt_ott, this)
        focusHolder = view.findViewById(R.id.focusHolder)

        controlsBg = view.findViewById(R.id.controlsBg)

        playPauseButton = view.findViewById<ImageView>(R.id.play_and_pause_button)
        settingsButton = view.findViewById(R.id.settings)
        schedulerButton = view.findViewById(R.id.scheduler)


        focusHolder.setOnKeyListener(this)
        focusHolder.setOnClickListener(this)

        playPauseButton.setOnKeyListener(this)
        playPauseButton.setOnClickListener(this)

        settingsButton.setOnKeyListener(this)
        settingsButton.setOnClickListener(this)

        schedulerButton.setOnKeyListener(this)
        schedulerButton.setOnClickListener(this)

        // Starts on the play icon; onPlay and onPause swap it from then on.
        showPlayIcon()
    }

    // Controls are only shown outside of ads, while playing or paused, and never without a player.
    private fun canShowControls(): Boolean {
        if (!::player.isInitialized || player.adPosition > 0.0) {
            return false
        }

        // PLAYING maps to 1 and PAUSED to 2, and both pass; any other state maps to 0 and fails.
        val state = when (player.state) {
            PlayerState.PLAYING -> 1
            PlayerState.PAUSED -> 2
            else -> 0
        }
        return state == 1 || state == 2
    }

    private fun isPlaying(): Boolean {
        return ::player.isInitialized && player.state == PlayerState.PLAYING
    }

    /**
     * A paused player keeps its controls, so the delayed hide only acts during playback.
     */
    private fun hideIfPlaying() {
        if (isPlaying()) {
            updateControlsVisibility(View.GONE)
        }
    }

    private fun showPlayIcon() {
        playPauseButton.setImageResource(R.drawable.ic_player_play)
    }

    /**
     * Cancelling first makes each call restart the full 3000 ms wait: calls at 0 ms and 2000 ms
     * hide the bar at 5000 ms, not at 3000 ms.
     */
    private fun scheduleHide() {
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, hideDelayMillis)
    }

    private fun updateControlsVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            if (!canShowControls()) return
            // The play/pause button's visibility stands for the whole bar, so a second show
            // request returns here without restarting the timer.
            if (playPauseButton.visibility == View.VISIBLE) return
            setControlsVisibility(View.VISIBLE)
            // Focus moves onto play/pause, so later keys reach the buttons instead of focusHolder.
            playPauseButton.requestFocus()
            scheduleHide()
        } else {
            // Hiding happens only while playing, and in any other state the bar is left as it is.
            // Focus goes back to focusHolder first, so the next key reopens the controls.
            if (isPlaying()) {
                focusHolder.requestFocus()
                setControlsVisibility(View.GONE)
            }
        }
    }

    /**
     * With no player attached, neither branch runs and the press is ignored.
     */
    private fun togglePlayback() {
        if (isPlaying()) {
            player.pause()
        } else if (::player.isInitialized) {
            player.play()
        }
    }

    private fun setControlsVisibility(visibility: Int) {
        // The scheduler shows only when the bar is being shown and the contract allows it; a hide,
        // or a missing contract, always removes it.
        val canShowScheduler = contract?.let {
            visibility == View.VISIBLE && it.canShowScheduler()
        } ?: false

        schedulerButton.visibility = if (canShowScheduler) View.VISIBLE else View.GONE

        // These three always follow the requested visibility.
        arrayOf(
            controlsBg,
            playPauseButton,
            settingsButton
        ).forEach {
            it.visibility = visibility
        }
    }

    /**
     * Until it runs, keys and clicks leave the controls as they are; playerView is read only by
     * player events, which need it first.
     */
    fun attachPlayer(player: JWPlayer, playerView: JWPlayerView) {
        this.playerView = playerView
        this.player = player

        player.addListener(EventType.PLAY, this)
        player.addListener(EventType.PAUSE, this)
        player.addListener(EventType.AD_BREAK_START, this)
    }

    fun detachPlayer() {
        // This returns early if attachPlayer never ran. The player field stays assigned after a
        // detach, so the state checks still read it.
        if (!::player.isInitialized) return
        player.removeListener(EventType.PLAY, this)
        player.removeListener(EventType.PAUSE, this)
        player.removeListener(EventType.AD_BREAK_START, this)
    }

    override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent?) {
        // The bar hides only if playing; playerView is the one stored by attachPlayer.
        updateControlsVisibility(View.GONE)
        disableFocusRecursively(playerView)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.focusHolder -> {
                updateControlsVisibility(View.VISIBLE)
            }

            R.id.play_and_pause_button -> {
                togglePlayback()
            }

            R.id.settings -> {
                // The contract hears of it before playback pauses, and the pause happens only if
                // the player is playing.
                contract?.onSettingsRequested()
                if (isPlaying()) {
                    player.pause()
                }
            }

            R.id.scheduler -> {
                // The bar is hidden before the contract is told, but the hide still depends on
                // active playback.
                updateControlsVisibility(View.GONE)
                contract?.onScheduleRequested()
            }
        }
        // Every click, whatever the view, ends by restarting the hide timer.
        scheduleHide()
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is never consumed, so it reaches the host.
        if (keyCode == KeyEvent.KEYCODE_BACK) return false

        // The key action is not checked, so a repeat arriving while the controls are up stops at
        // the early return in updateControlsVisibility.
        if (view?.id == R.id.focusHolder) {
            updateControlsVisibility(View.VISIBLE)
        } else {
            // Keys on the buttons only restart the timer; returning false leaves normal focus
            // movement and clicking to happen.
            scheduleHide()
            return false
        }

        return true
    }

    override fun onPause(pauseEvent: PauseEvent) {
        // Only the icon changes; the bar stays until playback resumes and the timer runs out.
        playPauseButton.setImageResource(R.drawable.ic_player_play)
    }

    override fun onPlay(playEvent: PlayEvent) {
        playPauseButton.setImageResource(R.drawable.ic_player_pause)
        // A hide posted while paused does nothing, so resuming playback needs a fresh countdown.
        scheduleHide()
    }

    fun setContract(contract: NativeControlsContract) {
        // VideoPlayerFragment sets itself here and clears it in onDestroyView.
        this.contract = contract
    }

    fun clearContract() {
        this.contract = null
    }
}
