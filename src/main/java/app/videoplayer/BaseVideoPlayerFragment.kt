/*
 * Hosts a video player inside a multi-content screen. It builds the player fragment from an
 * injected factory by player type and swaps it into a child container. It then reacts to the
 * player's callbacks for playback, buffering, fullscreen, ads and errors, keeping content and
 * session state in the inherited repository. Errors are shown by adding a PlayerErrorView to the
 * player fragment when that fragment is an OverlayContainer. Finishing playback stops the session
 * and goes back, waiting for onResume if the fragment is not resumed. A concurrent-playback check
 * either unlocks the content or removes the player and shows a limit dialog.
 */
package app.videoplayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import app.cast.CastManager
import app.cast2.CastStateHandler
import com.netcosports.andjdm.R
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.MultiContentNavigationActions
import com.sydarix.qub.toolbox.dismissDialogFragments
import com.sydarix.qub.toolbox.openUrl
import com.sydarix.videoplayer.VideoPlayerType
import app.network2.ConnectionStatusProvider
import app.dto.ExceptionDto
import app.connection3.GuestRestrictionDisplay
import multicontent.BaseMultiContentFragment
import app.exception.NetworkException
import org.koin.android.ext.android.inject
import app.player8.OverlayContainer
import app.player8.PlayerFragmentFactory
import app.player8.VideoPlayerCallbacks
import app.player.errors2.PlayerException
import app.player.errors.toPlayerError
import app.popup.ContentActionListener
import app.popup.LimitReachedDialogFragment
import app.channels.ChannelManager
import callbacks.OwnedContentListener
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.toolbox.applyPermissions
import com.sydarix.qub.toolbox.clearPermissions
import com.sydarix.qub.toolbox.refreshPermissions
import app.device.info.DeviceInfo as PlaybackUiBridge

abstract class BaseVideoPlayerFragment : BaseMultiContentFragment(), VideoPlayerCallbacks {

    // Last handled player error; a new error of the same type is ignored
    private var lastError: Throwable = Exception()
    private var finished: Boolean = false
    /**
     * Holds the last value passed to setFullscreen and is what isCastEnabled returns.
     */
    private var castEnabled: Boolean = false
    /**
     * Set when finishPlayback runs while the fragment is not resumed; onResume clears it and runs
     * finishPlayback again, so leaving the screen only happens from a resumed state.
     */
    private var pendingResume: Boolean = false

    private lateinit var videoPlayerErrorView: PlayerErrorView

    private val configProvider: PlayerFragmentFactory  by inject()
    val castManager: CastManager  by inject()

    private val playbackUi: PlaybackUiBridge  by inject()

    private val connectivityChecker: ConnectionStatusProvider by inject()
    private val subscriptionManager: GuestRestrictionDisplay by inject()
    private val channelManager: ChannelManager by inject()

    /** The video (or stream) given to the player ([setContentAsset]). */
    private val playingVideo: MediaItem? get() = repository.contentLiveData.value?.firstOrNull()

    private var videoFragment: Fragment? = null
    /**
     * When true, the next ensureVideoFragment builds and attaches a new player fragment even if
     * one exists; it is cleared after attaching.
     */
    private var fragmentDirty = false
    /**
     * Layout params of the player container, captured once before any fullscreen change and
     * restored when fullscreen ends.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * The player fragment viewed as an OverlayContainer, or null if the factory's fragment does
     * not implement it; while null, error views are neither added nor removed.
     */
    private var videoContainer: OverlayContainer? = null

    /**
     * Because of type erasure the cast succeeds for any BaseVideoViewModel whatever its type
     * argument; it yields null only when viewModel is not one.
     */
    fun getContentFragment(): BaseVideoViewModel<ContentDto>? =
        viewModel as? BaseVideoViewModel<ContentDto>

    abstract fun getVideoPlayerType(): VideoPlayerType
    abstract fun getPlayerContainer(): FrameLayout?
    abstract fun getFullscreenButton(): ImageButton?
    abstract fun getCastButton(): ColorableMediaRouteButton?

    private val playerListener = object : PlayerErrorListener {
        override fun onOkClicked() {
            finishPlayback()
        }

        override fun onRetryClicked() {
            // Reloads the current family as user-initiated; the applyFamilyAndRefresh override
            // below drops the error view first.
            applyFamilyAndRefresh(getFamilyType(), true, shouldForceRefresh())
        }
    }

    fun setFragmentDirty(dirty: Boolean) {
        fragmentDirty = dirty
    }

    override val isSwipeRefreshEnabled: Boolean get() {
        return finished
    }

    /**
     * removeErrorView runs before setupErrorView, but it does not touch the lateinit view on a
     * first creation: videoContainer is still null, and the safe call then skips evaluating its
     * argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupResumeState()
        reset()
        closeVideoSession()
        removeErrorView()
        setupFullscreenToggle()
        setupCastButton()
        setupErrorView()
        observeLoginState()
        // The socket (subscribed by reset, as the delete-profile screen does) tells playback_limit_reached
        // when a stream of the user's passes the limit: this one is then refused.
        channelManager.reset()
        // A report of owned content posts false to the concurrent-playback state, which makes the
        // observer in checkLimitAndUnlock remove the player and show the limit dialog.
        channelManager.setListener(object : OwnedContentListener {
            override fun onOwnedContent(contentId: String, mediaType: String, contentOwnerEnum: ContentOwnerEnum?) =
                getContentFragment()?.getConcurrentPlaybackState()?.postValue(false) ?: Unit
        })
    }

    override fun onAdStarted() {}

    private fun setupResumeState() {
        getContentFragment()?.setResumePosition(playbackUi.version)
    }

    override fun applyFamilyAndRefresh(familyType: FamilyTypeEnum, userInitiated: Boolean, force: Boolean) {
        removeErrorView()
        super.applyFamilyAndRefresh(familyType, userInitiated, force)
    }

    open fun setupFullscreenToggle() {
        getFullscreenButton()?.apply {
            setOnClickListener { _ -> finishPlayback() }
        }
    }

    private fun finishPlayback() {
        removeErrorView()
        // Navigation and session teardown only happen while resumed; otherwise the request is
        // replayed from onResume.
        if (isResumed) {
            closeVideoSession()
            // Leave the screen on the next main-thread message
            Handler(Looper.getMainLooper()).post { navigateBack() }
        } else {
            pendingResume = true
        }
    }

    fun ensureVideoFragment() {
        // getPlayerContainer must be non-null on the first call, since the cast to ViewGroup
        // throws on null.
        if (originalLayoutParams == null) {
            originalLayoutParams = (getPlayerContainer() as ViewGroup).layoutParams
        }
        val fragment = videoFragment
        // A new fragment is built when none exists yet, or when setFragmentDirty(true) was called,
        // for example after checkLimitAndUnlock clears videoFragment.
        if (fragment == null || fragmentDirty) {
            val frag = createVideoFragment()
            videoFragment = frag
            videoContainer = frag as? OverlayContainer // safe cast
            attachVideoFragment()
            fragmentDirty = false
        }
    }

    private fun reset() {
        repository.resetState()
    }

    override fun onPlaybackResumed() {
        // On resume, permissions for the current item are refreshed, any cast session ends and
        // open dialog fragments of the activity are dismissed.
        refreshPermissions(playingVideo, channelManager)
        castManager.endSession()
        activity?.let { dismissDialogFragments(it) }
    }

    override fun onPlaybackPaused() {
        applyPermissions(playingVideo, channelManager)
        getContentFragment()?.hideLoading()
    }

    override fun onBufferingStarted() {
        getContentFragment()?.showLoading()
    }

    override fun onVideoEnded() {
        clearPermissions(playingVideo, channelManager)
        finishPlayback()
    }

    /**
     * Besides switching the layout, this stores the flag read by isCastEnabled and passes it to
     * the view model's autoplay tracking.
     */
    override fun setFullscreen(enabled: Boolean) {
        castEnabled = enabled
        getContentFragment()?.trackAutoplay(enabled)
        setFullscreenLayout(enabled)
    }

    open fun setFullscreenLayout(enabled: Boolean) {
        if (enabled) {
            getPlayerContainer()?.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            // Restoring works only if ensureVideoFragment has already captured the params;
            // otherwise the fullscreen params stay in place.
            originalLayoutParams?.let {
                getPlayerContainer()?.layoutParams = it
            }
        }
    }

    fun setContentAsset(alias: MediaItem?) {
        // A null item becomes an empty list, so playingVideo, which reads the first element, is
        // then null as well.
        val displayAlias = alias?.let { listOf(it) } ?: emptyList()
        repository.contentLiveData.value = displayAlias
        repository.setAnalyticsDto(analyticsDto)
    }

    abstract val analyticsDto: AnalyticsDto?

    override fun onItemClicked(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String,
    ) {
        val directions = MultiContentNavigationActions.create(
            slug,
            title,
            owner,
            mediaType,
            parentAlias
        )
        findNavController().navigate(directions)
    }

    open fun setupCastButton() {
        val unauthorizedReceiverListener = object : CastStateHandler {
            override fun isRefused(): Boolean {
                val contentViewModel = getContentFragment()
                // Returns true only when a view model exists and its user is a guest.
                return contentViewModel != null && contentViewModel.isGuest()
            }

            override fun showRefusal() {
                subscriptionManager.show(
                    R.drawable.ic_cast,
                    R.string.guest_restriction_cast_message,
                    parentFragmentManager
                )
            }
        }
        getCastButton()?.setUnauthorizedListener(unauthorizedReceiverListener)

        // Colors are resolved with the application context; when the fragment has no activity, the
        // route button is not configured.
        activity?.applicationContext?.run {
            castManager.setMediaRouteButton(
                getCastButton(),
                ContextCompat.getColor(this, R.color.cast_not_connected_button_color),
                ContextCompat.getColor(this, R.color.cast_connected_button_color)
            )
        }
    }

    private fun createVideoFragment(): Fragment = configProvider.createFragment(getVideoPlayerType())

    private fun attachVideoFragment() {
        // With no fragment built there is nothing to attach; replace swaps out whatever player was
        // in the container before.
        val fragment = videoFragment ?: return
        childFragmentManager.commit {
            replace(R.id.videoFragmentContainer, fragment)
        }
    }

    private fun navigateBack() {
        val activity = activity
        if (activity != null) {
            activity.onBackPressed()
        }
    }

    private fun setupErrorView() {
        // Requires an attached context, so it runs from onViewCreated.
        videoPlayerErrorView = PlayerErrorView(requireContext(), null).apply {
            setListener(playerListener)
        }
    }

    open fun showError(exceptionDto: ExceptionDto) {
        videoPlayerErrorView.setError(exceptionDto)
        videoContainer?.addView(videoPlayerErrorView, createErrorLayoutParams())
    }

    open fun removeErrorView() {
        videoContainer?.removeView(videoPlayerErrorView)
        // Resetting to a plain Exception lets the next player error of any type be shown again.
        lastError = Exception()
    }

    override fun onDestroyView() {
        reset()
        closeVideoSession()
        super.onDestroyView()
    }

    fun closeVideoSession() {
        repository.stop()
    }

    override fun onAdEvent(playerException: PlayerException) {
        // Errors are deduplicated by class simple name: two consecutive errors of the same class
        // show only the first, until removeErrorView resets lastError.
        if (playerException::class.simpleName != lastError::class.simpleName) {
            lastError = playerException
            val error = playerException.toPlayerError()
            val shouldDisplayDialog = error.isShouldDisplayDialog
            // When offline, any error is replaced by a network error that is shown and reported
            // whatever its dialog flag; when online, only errors flagged for a dialog are shown.
            if (connectivityChecker.isConnected()) {
                if (shouldDisplayDialog) {
                    showError(error)
                    repository.reportError(error)
                }
            } else {
                val networkError = NetworkException().toPlayerError()
                showError(networkError)
                repository.reportError(networkError)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            pendingResume = false
            finishPlayback()
        }
    }

    abstract fun onContentUnlocked(assetId: String?)

    fun checkLimitAndUnlock(assetId: String?) {
        // The observer is registered before checkConcurrentPlayback is called below, so it
        // receives the result; true unlocks the asset, false tears the player down.
        getContentFragment()?.getConcurrentPlaybackState()?.observe(viewLifecycleOwner) { granted ->
            if (granted) {
                onContentUnlocked(assetId)
            } else {
                // A player already playing stops.
                videoFragment?.let { childFragmentManager.commit { remove(it) } }
                // Clearing the reference makes the next ensureVideoFragment build a fresh player.
                videoFragment = null
                // Region falls back to an empty string when no view model is available.
                val region = getContentFragment()?.getRegion() ?: ""
                LimitReachedDialogFragment.newInstance(region, object : ContentActionListener {
                    override fun onUnlockClicked() {
                        // Runs the check again; the answer comes back through the same observer.
                        getContentFragment()?.checkConcurrentPlayback()
                    }

                    override fun onHelpClicked() {
                        // Leaves the player screen through the navigation graph.
                        findNavController().navigateUp()
                    }

                    override fun onStatusClicked() {
                        context?.let { context ->
                            val region = getContentFragment()?.getRegion() ?: ""
                            context.openUrl(region)
                        }
                    }
                }).show(childFragmentManager, "LimitReachedDialogFragment")
            }
        }
        getContentFragment()?.checkConcurrentPlayback()
    }

    private fun createErrorLayoutParams(): ViewGroup.LayoutParams {
        // Full width, wrapped height, centered, with the same spacing dimension as the margin on
        // all four sides.
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ).apply {
            setMargins(
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt()
            )
        }
    }

    fun isCastEnabled(): Boolean = castEnabled

    private fun observeLoginState() {
        repository.observeCompleteInfoFetch().observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                reloadFamily()
            }
        }
    }

    private fun reloadFamily() {
        // Reloads the current family as user-initiated without forcing; unlike the retry button it
        // never passes shouldForceRefresh.
        applyFamilyAndRefresh(getFamilyType(), true, false)
    }
}
