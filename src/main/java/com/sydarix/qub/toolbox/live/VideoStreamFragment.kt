/*
 * Shows a live video stream page: it inflates and binds its layout, loads the stream named by the
 * slug in its navigation arguments, and feeds the results to the player and to a summary header at
 * the top of the list. The view model is the shared state, and the LiveData observers registered
 * in onCreate and observeAll react to its content, logo, stream and player-parameter updates.
 * Content the view model reports as already playing is not handed to the player again. Ad,
 * playback and player-release callbacks from the base class are forwarded to the view model.
 */
package com.sydarix.qub.toolbox.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import app.itemclick.MultiContentClickHandler
import app.navigation.ContentUnlockHandler
import app.navigation.ScheduledEventNavigator
import app.player8.VideoPlayerParams
import app.sections.SingleContentAdapter
import app.summary.color.VideoStreamViewModel
import app.util.letIfNotBlank
import app.videoplayer.BaseVideoPlayerFragment
import app.videosummary.VideoStreamSummaryAdapter
import app.viewutils.UrlUtils
import com.netcosports.andjdm.R
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.observeInViewLifecycle
import com.sydarix.qub.toolbox.resolveWidth
import com.sydarix.videoplayer.VideoPlayerType
import inject.scopeOf
import inject.viewmodel.ViewModelOwnerSpec
import inject.viewmodel.ViewModelRequest
import inject.viewmodel.createViewModelFactory
import ui.binding.MediaBarBinding
import ui.binding.MediaItemBinding
import ui.binding.MultiContentBinding
import androidx.viewbinding.ViewBindings

open class VideoStreamFragment : BaseVideoPlayerFragment() {

    // The view model is resolved from the dependency scope, with this fragment as store owner.
    override val viewModel: VideoStreamViewModel by run {
        // A lambda, so the owner spec is built only when needed; both the store-owner producer and
        // the factory block call it, and each call builds a new spec.
        val ownerProducer = {
            ViewModelOwnerSpec.from(this, this as? SavedStateRegistryOwner)
        }
        // This runs during construction, because the run block executes when the property is
        // initialised; only the view model itself is created later, on first access.
        val scope = scopeOf(this)
        viewModels<VideoStreamViewModel>(ownerProducer = { ownerProducer().storeOwner }) {
            val owner = ownerProducer()
            createViewModelFactory(
                scope,
                ViewModelRequest(VideoStreamViewModel::class, null, null, null, owner.storeOwner, owner.registryOwner)
            )
        }
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; every view getter below reads through it
     * and returns null outside that window.
     */
    private var binding: MediaItemBinding? = null
    private val scheduledEventNavigator = ScheduledEventNavigator(this)

    override fun getVideoPlayerType(): VideoPlayerType = VideoPlayerType.LIVE

    /**
     * Empty when the fragment has no arguments; if arguments exist but hold no slug, fromBundle
     * throws instead.
     */
    open val slug: String
        get() = arguments?.let { VideoStreamFragmentArgs.fromBundle(it).slug } ?: ""
    override var multiContentType: String? = MultiContentTypeEnum.VIDEO_STREAM.value
    open val thumbnailView: ImageView? get() = binding?.mediaThumbnail
    override fun getCastButton(): ColorableMediaRouteButton? = binding?.mediaBar?.castButton
    override fun getFullscreenButton(): ImageButton? = binding?.mediaBar?.closeButton
    override fun getPlayerContainer(): FrameLayout? = binding?.mediaContent
    override val emptyStateLayout: LinearLayout? get() = binding?.mediaPanel?.progressBinding?.root
    override fun getRecyclerViewFromBinding(): RecyclerView? = binding?.mediaPanel?.recyclerView

    /**
     * Null when the header adapter is not the VideoStreamSummaryAdapter built by
     * createHeaderAdapter, and then stream updates bind no header.
     */
    private val playerHost: VideoStreamSummaryAdapter?
        get() = headerAdapter as? VideoStreamSummaryAdapter
    override val analyticsDto: AnalyticsDto? get() = arguments?.let { VideoStreamFragmentArgs.fromBundle(it).analyticsDto }

    /**
     * The observers are kept as fields, so each registration passes the same instance.
     */
    private val videoStreamObserver = Observer<VideoStreamDto> { dto: VideoStreamDto? ->
        videoStreamObserver(dto)
    }
    /**
     * Open so subclasses can replace how the channel logo is shown.
     */
    open val channelLogoUrlObserver = Observer<String?> { url ->
        channelLogoUrlObserver(url)
    }
    private val selectedIdObserver = Observer<String> { slug ->
        onSlugChanged(slug)
    }
    override val playerParamsLiveData: LiveData<VideoPlayerParams>
        get() {
            return viewModel.stateLiveData
        }

    override fun createHeaderAdapter(): SingleContentAdapter = VideoStreamSummaryAdapter()

    override fun onAdStarted() {
        // Analytics are sent only when the navigation arguments carried an analyticsDto.
        analyticsDto?.let {
            viewModel.sendAnalyticsEvent(it)
        }
    }

    override fun onAdCompleted() {
        viewModel.onAdCompleted()
    }

    override fun onAdClicked() {
        viewModel.onAdClicked()
    }

    override fun onPlayerReady() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when no context is attached.
        context?.let { nonNullContext ->
            viewModel.setPackageName(nonNullContext.packageName)
        }
        setupPageType()
        // Observed with the fragment as owner, not the view lifecycle, so reference id changes are
        // tracked even while no view exists.
        viewModel.referenceIDLiveData.observe(
            this@VideoStreamFragment,
            selectedIdObserver
        )
    }

    /**
     * Called in onCreate before anything is loaded, so a subclass override sets the page type in
     * time for the first request.
     */
    open fun setupPageType() {
        viewModel.setPageType("mobile")
    }

    override fun fetchData(forceRefresh: Boolean, showLoading: Boolean) {
        // Loads by the slug from the arguments, which is empty when there are none.
        viewModel.loadVideoStream(slug, forceRefresh, showLoading)
    }

    override fun observeAll() {
        super.observeAll()
        observeInViewLifecycle(viewModel.getContentLiveData(), videoStreamObserver)
        observeInViewLifecycle(viewModel.channelLogoUrlLiveData, channelLogoUrlObserver)
        // Each stream emission rebinds the header and scrolls the list back to the top.
        viewModel.videoStreamLiveData.observe(viewLifecycleOwner) { dto ->
            playerHost?.bindContent(dto)
            scrollToTop()
        }
        // The limit check and unlock run for new player parameters only when the current content
        // is not already playing, so a refresh of the same stream does not trigger them again.
        observeInViewLifecycle(viewModel.stateLiveData) { params ->
            if (!viewModel.isAlreadyPlaying(viewModel.getContentLiveData().value as ContentDto?)) {
                checkLimitAndUnlock(params.trackUUID)
            }
        }
    }

    override fun showException(exception: Exception) {
        // Errors clear the content rather than being displayed, and the base implementation is not
        // called.
        viewModel.clearContent()
    }

    private fun videoStreamObserver(dto: VideoStreamDto?) {
        // Avoids restarting the player when the same content is emitted again.
        if (viewModel.isAlreadyPlaying(dto)) {
            return
        }
        setContentAsset(dto)
    }

    override fun onPlaybackResumed() {
        // The view model is told playback started before the base class handles the resume.
        viewModel.onVideoStarted()
        super.onPlaybackResumed()
    }

    /**
     * Builds the binding by hand: each required view is found in turn, and a NullPointerException
     * names the first one missing. For example, if the action bar is present with its bottom
     * border but has no cast button, missingChildId holds videoDetailsCastButton and the throw
     * after the nested block names it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_stream, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.videoDetailsActionBarLayout
        val actionBarView = ViewBindings.findChildViewById<View>(view, R.id.videoDetailsActionBarLayout)
        if (actionBarView != null) {
            var missingChildId = R.id.actionBarBottomBorder
            if (ViewBindings.findChildViewById<View>(actionBarView, R.id.actionBarBottomBorder) != null) {
                missingChildId = R.id.videoDetailsCastButton
                val castButton = ViewBindings.findChildViewById<ColorableMediaRouteButton>(actionBarView, R.id.videoDetailsCastButton)
                if (castButton != null) {
                    missingChildId = R.id.videoDetailsCloseButton
                    val closeButton = ViewBindings.findChildViewById<ImageButton>(actionBarView, R.id.videoDetailsCloseButton)
                    if (closeButton != null) {
                        // The action bar root is cast to ConstraintLayout, so another layout type
                        // fails here with a ClassCastException.
                        val mediaBar = MediaBarBinding(actionBarView as ConstraintLayout, castButton, closeButton)
                        missingId = R.id.videoFragmentContainer
                        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.videoFragmentContainer)
                        if (frameContainer != null) {
                            missingId = R.id.videoStreamDirectTagTextView
                            // The tag button and the general information section are only checked
                            // for presence; neither is kept in the binding.
                            if (ViewBindings.findChildViewById<Button>(view, R.id.videoStreamDirectTagTextView) != null) {
                                missingId = R.id.videoStreamGeneralInformationSection
                                if (ViewBindings.findChildViewById<View>(view, R.id.videoStreamGeneralInformationSection) != null) {
                                    missingId = R.id.videoStreamMultiContent
                                    val multiContentView = ViewBindings.findChildViewById<View>(view, R.id.videoStreamMultiContent)
                                    if (multiContentView != null) {
                                        val contentPanel = MultiContentBinding.bind(multiContentView)
                                        missingId = R.id.videoStreamSource
                                        val iconImage = ViewBindings.findChildViewById<ImageView>(view, R.id.videoStreamSource)
                                        if (iconImage != null) {
                                            // The root must be a ConstraintLayout for the binding,
                                            // and it is returned only after every lookup
                                            // succeeded.
                                            val root = view as ConstraintLayout
                                            binding = MediaItemBinding(root, mediaBar, frameContainer, contentPanel, iconImage)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any lookup from the frame container onward fails; missingId
                        // then holds the id of that lookup.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                }
            }
            // Reached when a child of the action bar is missing; the name is resolved through the
            // action bar's resources.
            throw NullPointerException("Missing required view with ID: " + actionBarView.resources.getResourceName(missingChildId))
        }
        // Reached only when the action bar layout itself is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Once cleared, the view getters return null until the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onPlayerReleased() {
        viewModel.onVideoStopped()
    }

    /**
     * Item clicks navigate with this fragment's nav controller, share the base class's repository
     * as the player view model, and are tracked as coming from content.
     */
    override fun createNavigator(): MultiContentClickHandler = MultiContentClickHandler(
        context = context,
        navController = findNavController(),
        playerSharedViewModel = repository,
        trackingSourceType = TrackingSourceType.SOURCE_TYPE_CONTENT
    )

    /**
     * The image width comes from a dimension resource, is converted by resolveWidth and appended
     * to the URL by withWidthParam; the result loads into the thumbnail with a placeholder.
     * Nothing happens without a context.
     */
    private fun channelLogoUrlObserver(url: String?) {
        context?.let { nonNullContext ->
            val dimension = nonNullContext.resources.getDimension(R.dimen.video_details_general_information_section_width)
            val width = nonNullContext.resolveWidth(dimension)
            val urlWithWidth = UrlUtils.withWidthParam(url, width)
            thumbnailView.loadImage(urlWithWidth, R.drawable.placeholder_video)
        }
    }

    /**
     * The video fragment is ensured first, then the unlock URL is handled through the navigator,
     * and finally the navigator goes back.
     */
    override fun onContentUnlocked(url: String?) {
        ensureVideoFragment()
        ContentUnlockHandler.handle(scheduledEventNavigator, url)
        scheduledEventNavigator.navigateBack()
    }

    private fun onSlugChanged(referenceId: String?) {
        // The view is tracked only for a non-null, non-blank reference id.
        referenceId?.letIfNotBlank {
            viewModel.trackVideoStreamView()
        }
    }
}
