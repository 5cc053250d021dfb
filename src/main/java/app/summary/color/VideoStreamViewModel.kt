/*
 * View model for a live video stream screen. It loads the stream through VideoStreamPagingSource,
 * observes the shared content LiveData, and turns each stream into player parameters, an ad
 * request and analytics calls. On each non-null stream, the current schedule entry is applied and
 * the stream is republished if it has a white logo. A timer then re-runs that step when the entry
 * ends. The observer is added forever in init and removed in onCleared. pageId and pageType are
 * read each time stateLiveData maps a stream, so values set later reach only later mappings.
 */
package app.summary.color

import advertisement.AdsParametersProvider
import advertisement.PositionResolver
import analytics.PropertiesProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import app.moremenu.command.ShareCommand
import permission2.PermissionChecker
import app.config.ConfigProvider
import app.device.info.DeviceInfo
import app.feature.FeatureChecker
import app.dto.getImageUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import content4.ContentLazyLoader
import multicontent.ContentItemHandler
import gt.PlaybackContext
import app.player8.VideoPlayerParams
import app.popup.ExclusiveContentService
import app.session.SessionApi
import tasks.Task2
import app.time.Clock
import tracking.AnalyticsEventService
import app.videoplayer.BaseVideoViewModel
import java.util.UUID

class VideoStreamViewModel(
    private val analyticsEventService: AnalyticsEventService,
    private val configService: ConfigProvider,
    private val authenticationService: SessionApi,
    featureFlagService: FeatureChecker,
    private val appHelper: DeviceInfo,
    private val castTrackingObject: CastTrackingObject,
    private val videoStreamPagingSource: VideoStreamPagingSource,
    getCompleteInfoService: ContentItemHandler,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    getAnonymousIdUseCase: Task2,
    shareCommand: ShareCommand,
    clock: Clock,
    advertisementPositionResolver: PositionResolver,
    concurrentPlaybackUseCase: PermissionChecker,
    private val customTargetingService : PropertiesProvider?,
    private val customAdsParameters: AdsParametersProvider?,
) : BaseVideoViewModel<VideoStreamDto>(
    analyticsEventService = analyticsEventService,
    configService = configService,
    featureFlagService = featureFlagService,
    videoPagingSource = videoStreamPagingSource,
    getCompleteInfoService = getCompleteInfoService,
    authenticationService = authenticationService,
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    exclusiveContentDialogService = exclusiveContentDialogService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
    concurrentPlaybackUseCase = concurrentPlaybackUseCase,
){
    override fun getTypology(): TypologyEnum {
        return TypologyEnum.VIDEO_STREAM
    }

    /**
     * Gets the stream after its current schedule is applied, and only when it has a white channel
     * logo URL.
     */
    private val _videoStreamLiveData = MutableLiveData<VideoStreamDto>()
    val videoStreamLiveData: LiveData<VideoStreamDto>
        get() = _videoStreamLiveData

    /**
     * The pending reload for the end of the current schedule entry; it is cancelled and replaced
     * each time a stream is handled.
     */
    private var resolveJob: Job? = null

    private fun onStreamLoaded(stream: VideoStreamDto) {
        // Mutates the stream in place, so its dates and label match the entry airing now before
        // the on-air check and the delay read them.
        stream.applyCurrentSchedule()
        if (stream.channelWhiteLogo?.url != null) {
            _videoStreamLiveData.postValue(stream)
        }
        scheduleNextResolve(stream)
    }

    val referenceIdLiveData = getContentLiveData().map {
        it?.referenceId
    }

    val channelLogoUrlLiveData = getContentLiveData().map {
        it?.channelLogoUrl
    }

    /**
     * Rebuilt on every content emission. The session is read afresh for each token, a new session
     * id is generated each time, and a null stream gives an empty reference id, no ad request and
     * shouldShowAds false.
     */
    val stateLiveData = getContentLiveData().map { stream ->
        VideoPlayerParams(
            referenceId = stream?.referenceId ?: "",
            title = stream?.label.orEmpty(),
            trackUUID = stream?.uuid,
            image = stream?.images.getImageUrl(AspectRatioIdentifier.LARGE),
            adsParameters = stream?.buildAdsRequest(
                videoAdsBaseUrl = configService.playerConfig.adsBaseUrl,
                shouldShowPauseAds = isFeatureEnabled(),
                anonymousId = getAnonymousIdUseCase.execute(),
                customTargeting = customTargetingService?.properties ?: emptyMap(),
                customAdsParams = customAdsParameters?.getCustomAdsParams() ?: emptyMap(),
            ),
            brightcoveAnalyticsConfig = PlaybackContext(
                sessionId = generateSessionId(),
                userId = authenticationService.getSession()?.uuid,
                referrer = this@VideoStreamViewModel.pageId,
                pagegroup1 = configService.channels.p1,
                pagegroup2 = configService.channels.p2,
                typology = this@VideoStreamViewModel.pageType
            ),
            vamContext = buildAnalyticsContext(stream?.vamContext.orEmpty()),
            daiAssetKey = stream?.daiAssetKey,
            familyType = appHelper.getFamilyType().value,
            accessToken = authenticationService.getSession()?.accessToken,
            refreshToken = authenticationService.getSession()?.refreshToken,
            idToken = authenticationService.getSession()?.idToken,
            qubConnectId = authenticationService.getSession()?.uuid,
            id = stream?.pfuId,
            resumePosition = getResumePosition(),
            castTrackingObject = castTrackingObject,
            shouldShowAds = stream?.shouldShowAds ?: false,
        )
    }

    /**
     * Null emissions are ignored, so clearing the content does not cancel a pending reload.
     */
    private val videoStreamObserver = Observer<VideoStreamDto?> {
        val stream = it ?: return@Observer
            onStreamLoaded(stream)
    }

    /**
     * Sent as the referrer in the player's analytics context; set through setPackageName.
     */
    var pageId: String = ""

    var pageType: String = ""

    init {
        observeStream()
    }

    // Reloads the stream once the current schedule item ends, if another one follows it.
    private fun scheduleNextResolve(stream: VideoStreamDto) {
        resolveJob?.cancel()
        // isOnAir needs some entry to start exactly at endDate; e.g. an entry ending at 20:00
        // needs another starting at 20:00, or no reload is set.
        if (stream.isOnAir().not()) return
        resolveJob = viewModelScope.launch {
            // Waits until the entry ends, never a negative time. The same stream object is then
            // handled again, and it picks up the next entry because applyCurrentSchedule checks
            // the current time.
            delay(stream.getRemainingMillis())
            onStreamLoaded(stream)
        }
    }

    private fun observeStream() {
        // observeForever has no lifecycle owner, so only the removal in onCleared stops the
        // callbacks.
        getContentLiveData().observeForever(videoStreamObserver)
    }

    override fun onCleared() {
        super.onCleared()
        getContentLiveData().removeObserver(videoStreamObserver)
    }

    fun sendAnalyticsEvent(analyticsDto: AnalyticsDto) {
        // Uses the latest stream and does nothing until one has loaded; the schedule entry is
        // looked up at the moment of the call.
        val content = getContentLiveData().value
        if (content != null) {
            analyticsEventService.onPlayerPlaying(
                content,
                content.getCurrentSchedule(),
                analyticsDto
            )
        }
    }

    fun trackVideoStreamView() {
        // Does nothing when no stream has loaded yet.
        val content = getContentLiveData().value
        if (content != null) {
            analyticsEventService.onLiveTv(content)
        }
    }

    fun generateSessionId() = UUID.randomUUID().toString()

    /** The reference id of the stream shown (the screen tracks a view when it changes). */
    val referenceIDLiveData: LiveData<String> = referenceIdLiveData.map { it.orEmpty() }

    /** The app's package name, sent as the referrer of the player's analytics. */
    fun setPackageName(packageName: String) {
        pageId = packageName
    }

    /** An ad of the stream played to its end; tracked like the video's completion. */
    fun onAdCompleted() = trackCompletion()

    /** An ad of the stream was clicked; tracked like the video's progress. */
    fun onAdClicked() = trackProgress()

    /** The type of page the stream is shown in, sent with the player's analytics. */
    @JvmName("applyPageType")
    fun setPageType(pageType: String) {
        this.pageType = pageType
    }


    fun loadVideoStream(slug: String, pullToRefresh: Boolean, overrideExisting: Boolean) {
        // Binds the paging source to this slug and to this view model's state and LiveData before
        // the refresh, so the refresh loads into them.
        videoStreamPagingSource.initialize(
            selectedContentState,
            contentLiveData,
            loadingLiveData,
            this,
            slug
        )
        refreshVideoPage(pullToRefresh, overrideExisting)
    }

}
