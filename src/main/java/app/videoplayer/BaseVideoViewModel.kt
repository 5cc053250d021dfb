/*
 * Shared view-model logic for video screens: it holds the content to show, publishes it through a
 * LiveData, tracks playback and loading flags, and decides whether concurrent playback is allowed.
 * Content arrives through onContentUpdated and is kept as pending. It is only published when
 * setUiStates runs, after the parent has applied the list states. The start and stop calls keep
 * the playing flag, the loading LiveData and analytics tracking in step. The concurrent-playback
 * check reads the permission groups of the published video and treats no video as an empty group
 * list.
 */
package app.videoplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tracking.AnalyticsEventService
import app.config.ConfigProvider
import content4.ContentLazyLoader
import app.feature.FeatureChecker
import app.moremenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.multicontent.state.ContentListState
import app.popup.ExclusiveContentService
import app.session.SessionApi
import app.time.Clock
import app.typology.TypologyFeature
import advertisement.PositionResolver
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.launch
import multicontent.BasePagingSource
import multicontent.ContentItemHandler
import permission2.PermissionChecker

/**
 * T is the concrete content type the subclass shows, and getTypology picks the feature flag
 * checked by isFeatureEnabled.
 */
abstract class BaseVideoViewModel<T : ContentDto>(
	private val analyticsEventService: AnalyticsEventService,
	private val configService: ConfigProvider,
	private val featureFlagService: FeatureChecker,
	private val videoPagingSource: BasePagingSource,
	getCompleteInfoService: ContentItemHandler,
	private val authenticationService: SessionApi,
	lazyLoadContentUseCase: ContentLazyLoader,
	exclusiveContentDialogService: ExclusiveContentService,
	shareCommand: ShareCommand,
	clock: Clock,
	advertisementPositionResolver: PositionResolver,
	private val concurrentPlaybackUseCase: PermissionChecker,
): MultiContentViewModel(
	lazyLoadContentUseCase = lazyLoadContentUseCase,
	pagingSource = videoPagingSource,
	getCompleteInfoService = getCompleteInfoService,
	configService = configService,
	exclusiveContentDialogService = exclusiveContentDialogService,
	shareCommand = shareCommand,
	clock = clock,
	advertisementPositionResolver = advertisementPositionResolver,
) {

		/**
		 * Previously shown content, captured whenever new content is published or the shown
		 * content is cleared; null until then.
		 */
		private var currentContent: T? = null
		/**
		 * Latest content given to onContentUpdated, waiting for the next setUiStates to publish
		 * it.
		 */
		private var pendingContent: T? = null
		private var resumePosition: Int? = null
		/**
		 * Forces the next publish to post the pending content even when its slug matches the one
		 * already shown.
		 */
		private var pendingReload = false
		private val loadingState = MutableLiveData(false)
		private val videoLiveData = MutableLiveData<T>()
		abstract fun getTypology(): TypologyEnum
		fun isFeatureEnabled() = featureFlagService.isEnabled(feature = TypologyFeature(getTypology()))
		fun refreshVideoPage(refreshAds: Boolean, correspondingFavoriteSlug: Boolean) {
		// pendingReload is raised only when shouldLoad agrees, but the paging source is updated in
		// every case, with refreshAds passed as the key-increment flag.
		if (shouldLoad(refreshAds, correspondingFavoriteSlug))
			pendingReload = true
		updatePagingSource(
			pagingSource = videoPagingSource,
			doesNeedIncrementKey = refreshAds,
			changed = correspondingFavoriteSlug,
		)
	}

	fun isGuest() = authenticationService.isGuest()

	// Concurrent Playback
	private val concurrentPlaybackState = MutableLiveData<Boolean>()

	fun getConcurrentPlaybackState(): MutableLiveData<Boolean> = concurrentPlaybackState

	fun onVideoStopped() {
		videoPlaying = false
		loadingState.value = false
		analyticsEventService.stopVideoTracking()
	}

	fun showLoading() {
		loadingState.value = true
	}

	fun onVideoStarted() {
		videoPlaying = true
		loadingState.value = true
		analyticsEventService.startVideoTracking()
	}

	fun hideLoading() {
		loadingState.value = false
	}

	fun checkConcurrentPlayback() {
		// Both lists are uppercased so that differences in letter case do not matter when they are
		// compared.
		val contentPermissionGroups = videoLiveData.value?.permissionGroups?.map { it.uppercase() } ?: emptyList()
		val remoteConfigPermissionGroups = configService.remoteConfig.concurrentPlaybackPermissions.map { it.uppercase() }
		// Picks the first configured group the content lacks, keeping config order: config
		// [premium, sport] and content [PREMIUM] leave SPORT to check.
		val permissionGroupToCheck = (remoteConfigPermissionGroups - contentPermissionGroups.toSet()).firstOrNull()
		// With no group left to check, playback is allowed at once, without calling the permission
		// checker.
		if (permissionGroupToCheck != null) checkIfConcurrentPlaybackIsAllowed(permissionGroupToCheck) else concurrentPlaybackState.value =
			true
	}

	private fun checkIfConcurrentPlaybackIsAllowed(permissionGroup: String) {
		// Runs in viewModelScope, so a result that arrives after the view model is cleared is
		// dropped.
		viewModelScope.launch {
			val result = concurrentPlaybackUseCase.checkPermission(
				channel = configService.remoteConfig.concurrentPlaybackChannel,
				permissionId = permissionGroup
			)
			// Allowed on success unless the result explicitly says false
			concurrentPlaybackState.value = result.status == Status.SUCCESS && result.data != false
		}
	}

	fun trackProgress() {
		analyticsEventService.onAdClicked()
	}

	fun trackCompletion() {
		analyticsEventService.onAdEnded()
	}

	fun trackAutoplay(consent: Boolean) {
		analyticsEventService.onFullscreenToggled(consent)
	}

	private fun publishPendingContent() {
		pendingContent?.let { content ->
			if (content.slug != videoLiveData.value?.slug || pendingReload) {
				pendingReload = false
				// Remembers what was shown before; with nothing shown yet it falls back to the
				// content being published.
				currentContent = videoLiveData.value ?: pendingContent
				// postValue delivers later on the main thread, so videoLiveData.value still holds
				// the old content right after this call.
				videoLiveData.postValue(content)
			}
		}
		// The inherited refreshing flag is cleared even when nothing was published.
		refreshingLiveData.value = false
	}

	override fun onContentUpdated(contentDto: ContentDto?) {
		super.onContentUpdated(contentDto = contentDto)
		// T is erased at runtime, so this cast checks nothing beyond ContentDto: any content is
		// stored as it is, and null stays null.
		@Suppress("UNCHECKED_CAST")
		this.pendingContent = contentDto as? T
	}

	override fun setUiStates(results: List<ContentListState>?) {
		super.setUiStates(results)
		// Publishing happens only after the parent has applied the new list states.
		publishPendingContent()
	}

	fun setResumePosition(position: Int?) {
		resumePosition = position
	}

	fun getResumePosition() = resumePosition

	/** The video (or stream) being shown; null once cleared. */
	@JvmName("getVideoContentLiveData")
	fun getContentLiveData(): MutableLiveData<T> = videoLiveData

	fun clearContent() {
		// The cleared content becomes currentContent, and the pending content is dropped so that a
		// later setUiStates does not bring it back.
		currentContent = videoLiveData.value
		pendingContent = null
		videoLiveData.postValue(null)
	}

	fun getRegion(): String = configService.remoteConfig.helpCenterUrl

	fun getLoadingState(): MutableLiveData<Boolean> = loadingState

	fun getMaxRetries(): Int = configService.playerConfig.nextVideoTiming

	fun getCurrentContent(): T? = currentContent

	/** Whether playback of the shown video has started (and not stopped since). */
	private var videoPlaying = false

	/** True when [content] is the video shown and it is already playing, so it isn't started again. */
	fun isAlreadyPlaying(content: ContentDto?): Boolean =
		content != null && videoPlaying && videoLiveData.value?.slug == content.slug

	/**
	 * Returns a copy of vamContext with key c3 set to the configured client name, replacing any c3
	 * already present; the input map is left unchanged.
	 */
	fun buildAnalyticsContext(vamContext: Map<String, String>): Map<String, String> {
		return vamContext.toMutableMap().apply {
			put(
				"c3",
				configService.channels.comscoreClientName
			)
		}
	}

	companion object
}
