/*
 * Loads a story by slug, publishes it through LiveData, and on success sends a screen analytics
 * event; on failure it emits an error event. It keeps two web targets, the story URL and the story
 * test URL, each paired with credentials. Page URLs are built from whichever host is selected, the
 * first by default. Font settings come from stored preferences, and the fragment reports the
 * displayed story back through setStory.
 */
package story.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigProvider
import app.connection3.LoginAwareViewModel
import app.network.api.EntityDetailsApi
import app.popup.ExclusiveContentService
import app.network2.UserAgentBuilder
import app.prefs.PreferenceStore
import app.session.SessionApi
import app.viewutils.AuthUrlBuilder
import tracking.AnalyticsProvider
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.toolbox.Event2
import kotlinx.coroutines.launch

class StoryWebviewViewModel(
    private val configService: ConfigProvider,
    private val getEntityDetailsUseCase: EntityDetailsApi,
    private val comscoreAnalyticsProvider: AnalyticsProvider,
    private val webviewUtils: AuthUrlBuilder,
    private val propertiesService: PreferenceStore,
    exclusiveContentDialogService: ExclusiveContentService,
    userAgentBuilder: UserAgentBuilder,
    qubAuthenticationService: SessionApi,
) : LoginAwareViewModel(exclusiveContentDialogService, qubAuthenticationService) {

    private val storyObs = MutableLiveData<StoryDto>()

    /**
     * The list is read once at construction, and its order matters: the first entry is both the
     * default and the fallback in selectHost.
     */
    private val webInfos = listOf(
        WebInfo(
            configService.remoteConfig.storyUrl,
            webviewUtils.getLoginCredentials()
        ),
        WebInfo(
            configService.remoteConfig.storyTestUrl,
            webviewUtils.getSecondaryCredentials()
        )
    )

    val userAgent: String = userAgentBuilder.build()

    /**
     * selectHost changes this value, and buildStoryUrl and credentials read it.
     */
    private var selectedWebInfo: WebInfo = webInfos.first()

    private fun buildBaseUrl(slug: String): String {
        // Host and slug are joined with no separator, so host "h/" and slug "abc" give "h/abc";
        // the host must end with any slash it needs.
        return "${selectedWebInfo.host}${slug}"
    }

    fun buildStoryUrl(slug: String, bypassEmbargo: String?): String {
        // The suffix from buildUrl, which depends on bypassEmbargo, is appended after the slug.
        return buildBaseUrl(slug) + webviewUtils.buildUrl(bypassEmbargo)
    }

    val webHosts: List<String>
        get() = webInfos.map { it.host }

    // Falls back to the first host when none matches.
    fun selectHost(host: String) {
        selectedWebInfo = webInfos.firstOrNull { it.host == host } ?: webInfos.first()
    }

    val credentials: Pair<String, String>?
        get() = selectedWebInfo.credentials

    fun fetchStory(slug: String, bypassEmbargo: String?) {
        // Only the posted value guards this, so each call made before the first result arrives
        // starts its own request.
        if (storyObs.value == null) {
            loading.value = true
            viewModelScope.launch {
                val result = requestEntity(slug, bypassEmbargo)
                // Loading is cleared whatever the outcome, before the result is checked.
                loading.value = false
                if (result?.status == Status.SUCCESS) {
                    // A successful result with null data posts nothing and sends no analytics.
                    result.data?.let { storyDto ->
                        storyObs.postValue(storyDto)
                        comscoreAnalyticsProvider.trackEvent(EventType.SCREEN, "", buildAnalyticsParams(storyDto))
                    }
                } else {
                    // A null result, or a failure with no exception, emits no error event.
                    result?.exception?.let { errors.value = Event2(it) }
                }
            }
        }
    }

    private fun buildAnalyticsParams(story: StoryDto): Map<String, String> {
        // A missing owner is sent as an empty string, so all three keys are always present.
        return mapOf(
            TrackingProperties.SLUG.value to story.slug,
            TrackingProperties.SOURCE.value to story.source,
            TrackingProperties.OWNER.value to (story.owner?.value ?: "")
        )
    }

    private suspend fun requestEntity(slug: String, bypassEmbargo: String?): CommonResult<StoryDto>? {
        return getEntityDetailsUseCase.fetchEntityDetails(
            EntityDetailsParams(
                slug = slug,
                bypassEmbargo = bypassEmbargo,
            )
        )
    }

    /**
     * Returns the logo config's base URL.
     */
    fun getLanguage(): String = configService.logoConfig.baseUrl

    val story: LiveData<StoryDto> get() = storyObs

    /** The story the screen last displayed, as the fragment reports it. */
    var shownStory: StoryDto? = null
        private set

    fun setStory(story: StoryDto) {
        shownStory = story
    }

    /**
     * Defaults to 100 when the preference is absent or getInt returns null.
     */
    val fontSize: Int
        get() = propertiesService.getInt("FONT_SIZE", 100) ?: 100

    val isDefaultFontSizeEnabled: Boolean
        get() = propertiesService.getBoolean("DEFAULT_FONT_SIZE_ENABLED", false)

    /**
     * True only when the story test URL contains a non-whitespace character.
     */
    val isHostConfigured: Boolean
        get() = !configService.remoteConfig.storyTestUrl.isBlank()

    companion object
}
