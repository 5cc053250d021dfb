/*
 * Runs the video details screen: it loads a video by slug from the network when connected, or
 * builds a header and player parameters from the offline video manager by reference id, then
 * publishes header state, player parameters, next video and associated content rows. loadVideo
 * stores slug, playlistId and referenceId, and the connectivity collector started in init reuses
 * them to reload when the connection returns. A successful fetch flows into buildPlayList, which
 * fetches the playlist and then sets next video, selected video, header, content rows and player
 * parameters in that order. A one-shot timer, also started in init, posts a refresh tick after a
 * configured delay.
 */
package app.videoplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dto.getImageUrl
import app.multicontent.filterNonEmptyLists
import app.network.api.ContentListApi
import app.network.api.VideoCache
import app.content.mapper.MultiContentStateMapper
import app.network2.ConnectionStatusProvider
import tracking.AnalyticsEventService
import app.config.ConfigProvider
import app.offline.OfflineVideoManager
import app.feature.FeatureChecker
import app.device.info.DeviceInfo
import app.session.SessionApi
import app.popup.ExclusiveContentService
import app.time.Clock
import app.time3.DurationFormatter
import app.moremenu.command.ShareCommand
import app.prefs.PreferenceStore
import tasks.Task2
import advertisement.AdsParametersProvider
import advertisement.PositionResolver
import analytics.PropertiesProvider
import app.player8.VideoPlayerParams
import multicontent.ContentItemHandler
import content4.ContentLazyLoader
import com.google.gson.internal.LinkedTreeMap
import com.netcosports.andjdm.R
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.Event2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nextvideo.VideoDetailsHeaderState
import permission2.PermissionChecker
import java.util.Timer
import java.util.TimerTask

/**
 * When customTargetingService or customAdsParameters is null, createVideoState passes empty
 * targeting values to the ad request instead of failing.
 */
class VideoDetailsViewModel(
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
    private val multiContentStateMapper: MultiContentStateMapper,
    private val connectivityService: ConnectionStatusProvider,
    private val analyticsEventService: AnalyticsEventService,
    private val configService: ConfigProvider,
    private val offlineVideoManager: OfflineVideoManager,
    featureFlagService: FeatureChecker,
    private val appHelper: DeviceInfo,
    private val authenticationService: SessionApi,
    private val castTrackingObject: CastTrackingObject,
    private val videoDetailsPagingSource: EmptyVideoPagingSource,
    getCompleteInfoService: ContentItemHandler,
    private val getVideoPlaylistService: VideoCache,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    private val getAnonymousIdUseCase: Task2,
    private val propertiesService: PreferenceStore,
    shareCommand: ShareCommand,
    clock: Clock,
    advertisementPositionResolver: PositionResolver,
    concurrentPlaybackUseCase: PermissionChecker,
    private val customTargetingService: PropertiesProvider?,
    private val customAdsParameters: AdsParametersProvider?,
) : BaseVideoViewModel<VideoDto>(
    analyticsEventService,
    configService,
    featureFlagService,
    videoDetailsPagingSource,
    getCompleteInfoService,
    authenticationService,
    lazyLoadContentUseCase,
    exclusiveContentDialogService,
    shareCommand,
    clock,
    advertisementPositionResolver,
    concurrentPlaybackUseCase,
) {
    override fun getTypology() = TypologyEnum.VIDEO

    // Stays null until loadVideo receives one, and then no playlist is fetched and continuous play
    // is off.
    private var playlistId: String? = null
    // Empty until loadVideo runs, so the offline branches do nothing before a reference id is
    // known.
    private var referenceId: String = ""

    // Null when the video has no next video or the matching playlist entry has none.
    private val nextVideoData = MutableLiveData<ContentDto?>()
    private val viewStateData = MutableLiveData<VideoPlayerParams>()
    // Set only by buildPlayList; reloadVideo and updateFromBrightcoveVideo test it to decide
    // whether a fetched video already exists.
    private val selectedVideoData = MutableLiveData<VideoDto>()

    // Null until a header is built from either an offline video or a fetched VideoDto.
    private val playListState = MutableStateFlow<VideoDetailsHeaderState?>(null)
    private val playListFlow: StateFlow<VideoDetailsHeaderState?> = playListState.asStateFlow()

    private var slug: String = ""
    private var refreshTimer: Timer? = null
    private val refreshEvents = MutableLiveData<Boolean>()

    // startRefreshTimer reads configService.playerConfig, so the config must be usable at
    // construction time.
    init {
        startRefreshTimer()
        observeConnectivity()
    }

    // region Connectivity
    private fun observeConnectivity() {
        // The collector lives as long as viewModelScope. An emission before loadVideo reaches
        // reloadVideo with blank slug and referenceId, and loadVideo then matches no branch and
        // changes nothing.
        viewModelScope.launch {
            connectivityService.observeConnected().collect { isConnected ->
                if (isConnected) reloadVideo() else showPlaceholder()
            }
        }
    }

    // A video already fetched is rebuilt, which fetches the playlist again, without refetching its
    // details; otherwise the last loadVideo arguments are replayed.
    private fun reloadVideo() {
        selectedVideoData.value
            ?.let { buildPlayList(it) }
            ?: loadVideo(slug, playlistId, referenceId)
    }

    // The header comes from the offline record only if no video was fetched, and the player gets
    // minimal parameters built from referenceId.
    private fun showPlaceholder() {
        updateFromBrightcoveVideo()
        viewStateData.value = createVideoState()
    }
    // endregion

    // region Live Data

    val nextVideoLiveData: LiveData<ContentDto?>
        get() = nextVideoData

    val playListLiveData: StateFlow<VideoDetailsHeaderState?>
        get() = playListFlow

    val selectedVideoLiveData: LiveData<VideoDto>
        get() = selectedVideoData

    val viewStateLiveData: LiveData<VideoPlayerParams>
        get() = viewStateData

    // endregion

    private fun publishAssociatedContent(videoDto: VideoDto) {
        // Each list that filterNonEmptyLists keeps becomes one row with the orchestrated-content
        // color, and the mapped states replace the inherited contentLiveData value.
        val rows = videoDto.associatedEntities.filterNonEmptyLists()
            .map { ContentListUI(it, R.color.video_orchestrated_content) }

        val states = multiContentStateMapper.map(rows)
        contentLiveData.value = states
    }

    // region Header state builders

    private fun updateFromBrightcoveVideo() {
        // A fetched VideoDto takes precedence, so the offline header never overwrites one.
        if (selectedVideoData.value != null) return

        // With no offline video for referenceId, the current header stays as it is.
        val video = offlineVideoManager.getVideo(referenceId) ?: return

        val properties = video.properties
        // Custom fields are read as a Gson LinkedTreeMap; a missing map, a missing key or a
        // non-string value makes that field null.
        val customFields = properties["customFields"] as? LinkedTreeMap<*, *>

        val obdeTro = customFields?.get("parental_rating") as? String
        val duration = DurationFormatter.formatDurationShort(video.durationLong)
        val title = video.name
        val season = customFields?.get("episodenumber") as? String
        val series = customFields?.get("showname") as? String
        // The single genre string is wrapped in a one-element list, the same shape
        // updateFromVideoDto produces.
        val genres = (customFields?.get("genre") as? String)?.let { listOf(it) }
        val description = video.longDescription.orEmpty()

        // The offline record has no channel logo, release year or expiration date, so those are
        // passed as empty strings.
        val state = VideoDetailsHeaderState(
            genres = genres,
            title = title,
            details = series,
            channelLogoUrl = "",
            obdeTro = obdeTro,
            releaseYear = "",
            formatDuration = duration,
            expirationDate = "",
            description = description,
            episodeNumber = season,
            placeholderImage = R.drawable.placeholder_video,
        )

        playListState.value = state
    }

    // Builds the header from a fetched video; a null genre gives null genres rather than an empty
    // list.
    private fun updateFromVideoDto(videoDto: VideoDto) {
        val state = VideoDetailsHeaderState(
            genres = videoDto.genre?.let { listOf(it) },
            title = videoDto.title,
            details = videoDto.videoParentDto?.title,
            channelLogoUrl = videoDto.channelLogoUrl,
            obdeTro = videoDto.obdeTro,
            releaseYear = videoDto.activationDate,
            formatDuration = DurationFormatter.formatDurationShort(videoDto.durationMillis),
            expirationDate = videoDto.expirationDate,
            description = videoDto.description.orEmpty(),
            episodeNumber = videoDto.episodeNumber,
            placeholderImage = R.drawable.placeholder_video,
        )
        playListState.value = state
    }

    // endregion

    private fun buildPlayList(video: VideoDto) {
        // The playlist fetch completes before any LiveData changes, so observers see the new next
        // video, selection, header and player state only after it.
        viewModelScope.launch {
            // Without a playlistId no fetch is made and the playlist is empty.
            val playlist = playlistId?.let { getVideoPlaylistService.fetchVideos(it) }.orEmpty()

            val position = playlist.firstOrNull { it.id == video.id }

            // A video found in the playlist decides the next video, even when it has none
            nextVideoData.value = if (position != null) position.nextVideo else video.nextVideo
            // Set after nextVideoData, so an observer of the selection can already read the next
            // video.
            selectedVideoData.value = video

            updateFromVideoDto(video)
            publishAssociatedContent(video)

            // Continuous play needs a non-empty playlist: a playlistId whose fetch returns three
            // videos gives showTitle equal to that id, while an empty result gives null.
            val state = createVideoState(video, playlist.isNotEmpty())
            viewStateData.value = state
        }
    }

    // With no VideoDto it returns minimal offline parameters built from referenceId; with one it
    // adds ads, analytics, image, session tokens and profile id.
    private fun createVideoState(
        videoDto: VideoDto? = null,
        isContinuousListeningEnabled: Boolean = false,
    ): VideoPlayerParams {
        // With the default arguments this is always null, so the offline parameters never carry a
        // playlist id.
        val currentPlaylistId = playlistId.takeIf { isContinuousListeningEnabled }

        return when (videoDto) {
            null -> {
                VideoPlayerParams(
                    referenceId = referenceId,
                    autoPlay = true,
                    familyType = appHelper.getFamilyType().value,
                    resumePosition = getResumePosition(),
                    showTitle = currentPlaylistId,
                )
            }

            else -> {
                val brand = configService.playerConfig.adsBaseUrl
                // The result of isFeatureEnabled decides whether pause ads are shown.
                val isEmbargoEnabled = isFeatureEnabled()
                val anonymousId = getAnonymousIdUseCase.execute()
                val customTargetingProperties = customTargetingService?.properties.orEmpty()
                val customTargetingParams = customAdsParameters?.getCustomAdsParams().orEmpty()

                val adRequest = videoDto.buildAdRequest(
                    videoAdsUrls = brand,
                    shouldShowPauseAds = isEmbargoEnabled,
                    anonymousId = anonymousId,
                    customTargeting = customTargetingProperties,
                    customAdsParams = customTargetingParams,
                )

                val analyticsContext = buildAnalyticsContext(videoDto.vamContext)

                val imageUrl = getImageUrl(videoDto.images, AspectRatioIdentifier.LARGE)
                val familyType = appHelper.getFamilyType().value
                val mediaSubTitle = videoDto.mediaSubTitle

                // Without a session, all three tokens and qubConnectId are null.
                val session = authenticationService.getSession()
                val accessToken = session?.accessToken
                val refreshToken = session?.refreshToken
                val idToken = session?.idToken
                // Falls back to null when no profile id is stored under ACCOUNT_PROFILE_ID.
                val accountProfileId = propertiesService.getStringOrDefault(ACCOUNT_PROFILE_ID, null)
                val nextId = videoDto.nextVideo?.id
                val qubConnectId = session?.uuid

                VideoPlayerParams(
                    referenceId = videoDto.referenceId,
                    title = videoDto.label,
                    trackUUID = videoDto.uuid,
                    image = imageUrl,
                    autoPlay = true,
                    progress = videoDto.getSafeProgress(),
                    adsParameters = adRequest,
                    vamContext = analyticsContext,
                    mediaSubTitle = mediaSubTitle,
                    familyType = familyType,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    idToken = idToken,
                    accountProfileId = accountProfileId,
                    id = videoDto.pfuId,
                    nextId = nextId,
                    qubConnectId = qubConnectId,
                    resumePosition = getResumePosition(),
                    castTrackingObject = castTrackingObject,
                    showTitle = currentPlaylistId,
                    shouldShowAds = videoDto.shouldShowAds,
                )
            }
        }
    }

    // The paging source gets this view model's state holders and the slug first, then the base
    // refresh runs with the caller's flags.
    fun openVideoBySlug(slug: String, publishListing: Boolean, isRefreshing: Boolean) {
        videoDetailsPagingSource.initialize(
            selectedContentState = selectedContentState,
            contentLiveData = contentLiveData,
            loadingLiveData = getLoadingState(),
            contentViewModel = this,
            slug = slug
        )
        super.refreshVideoPage(publishListing, isRefreshing)
    }

    // The arguments are stored before anything else, so a later reconnection can replay this call
    // through reloadVideo.
    fun loadVideo(slug: String, playlistId: String?, referenceId: String) {
        this.slug = slug
        this.playlistId = playlistId
        this.referenceId = referenceId

        // Reads the current connectivity value once; later changes reach the collector in
        // observeConnectivity instead.
        val isOfflineMode = !connectivityService.observeConnected().value

        // Connected with a non-blank slug fetches from the network; otherwise a non-blank
        // referenceId takes the offline path. For example, offline with slug "abc" and referenceId
        // "r1" takes the second branch, and both blank does nothing.
        when {
            !isOfflineMode && slug.isNotBlank() -> {
                viewModelScope.launch {
                    val result = getEntityDetailsWithProgressionUseCase.fetchContentWithRecommendations<VideoDto>(slug)
                    val videoDto = result?.data
                    when {
                        // A failed status or missing data posts an error event carrying the
                        // result's exception, which is null when the result itself is null.
                        result?.status == Status.SUCCESS && videoDto != null -> buildPlayList(videoDto)
                        else -> @Suppress("UNCHECKED_CAST") errors.value = Event2(result?.exception) as Event2<Exception>
                    }
                }
            }

            referenceId.isNotBlank() -> {
                updateFromBrightcoveVideo()
                viewStateData.value = createVideoState()
            }
        }
    }

    // Does nothing while the inherited content LiveData holds no video.
    fun trackCurrentVideo() {
        getContentLiveData().value?.let { trackVideoEvent(it) }
    }

    fun trackVideoEvent(dto: VideoDto) {
        analyticsEventService.onVideo(dto)
    }

    // The playlist cache is cleared after the base class cleanup.
    override fun onCleared() {
        super.onCleared()
        getVideoPlaylistService.clear()
    }

    // Does nothing when no timer exists; a cancelled Timer cannot be reused, so startRefreshTimer
    // always creates a new one.
    fun stopRefreshTimer() {
        refreshTimer?.cancel()
    }

    // Any earlier timer is cancelled first, and this schedule call runs the task once after
    // shouldContinueDelayMs, not repeatedly.
    private fun startRefreshTimer() {
        stopRefreshTimer()
        refreshTimer = Timer().apply {
            schedule(
                object : TimerTask() {
                    // Runs on the Timer's background thread, not the main thread.
                    override fun run() = emitRefreshTick()
                },
                configService.playerConfig.shouldContinueDelayMs)
        }
    }

    private fun emitRefreshTick() {
        // postValue is needed because this is called from the Timer thread, where setting value
        // directly is not allowed.
        refreshEvents.postValue(true)
    }

    companion object {
        private const val ACCOUNT_PROFILE_ID = "ACCOUNT_PROFILE_ID"
    }
}
