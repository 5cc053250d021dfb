/*
 * Builds the video ad tag URL from remote ad config, the ad parameters and targeting values, and
 * returns an empty string whenever it can't. buildAdUrl checks that a base URL, an ad unit and a
 * unit name for the typology exist. It then derives the name and slug segment for audio content,
 * gathers targeting pairs and fills the base URL's five placeholders through formatUrl. An empty
 * result tells the dialog to skip the ad.
 */
package ads.video

import analytics.PropertiesProvider
import app.player8.OrientationHelper as AdTagUrlBuilder
import app.config.ConfigProvider
import app.logging.Logger
import app.time.Clock
import tasks.GetAnonymousIdUseCase
import app.viewutils.urlEncode
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.toQueryString

class VideoAdUrlBuilder(
    private val configService: ConfigProvider,
    private val loggerService: Logger,
    private val clock: Clock,
    private val getAnonymousIdUseCase: GetAnonymousIdUseCase,
    private val customTargetingService: PropertiesProvider?
) : BaseViewModel() {

    private fun formatUrl(
        videoAdBaseUrl: String,
        adUnit: String?,
        name: String?,
        url: String?,
        timestamp: String,
        encodedCustomParams: String
    ): String {
        // The arguments fill the placeholders in this order: ad unit, name, URL, timestamp,
        // encoded targeting. A malformed pattern throws here, and the error is logged and turned
        // into an empty URL.
        return try {
            String.format(videoAdBaseUrl, adUnit, name, url, timestamp, encodedCustomParams)
        } catch (e: Exception) {
            loggerService.info("VideoAdViewModel: There was a problem formatting video ads url: ${e.message}")
            ""
        }
    }

    // Third segment of the slug path, or empty when the slug has none
    private fun extractSlugSubName(slugSubName: String?): String {
        // For "podcasts/shows/my-show" the parts are [podcasts, shows, my-show], which gives
        // "my-show"; "podcasts/shows" has only two parts and gives an empty string.
        val parts = slugSubName?.split("/")
        return if (parts?.size != null && parts.size > 2) {
            parts[2].toString()
        } else {
            ""
        }
    }

    /**
     * Only AUDIO content gets the slug segment appended: unit name "radio" and segment "my-show"
     * become "radio/my-show". Other typologies keep the configured name.
     */
    private fun applyAdName(adName: String?, typology: TypologyEnum?, slugSubName: String?) =
        when (typology) {
            TypologyEnum.AUDIO -> joinAdName(adName, slugSubName)
            else -> adName
        }

    private fun resolveSlugSubName(typology: TypologyEnum?, slug: String?): String =
        when (typology) {
            TypologyEnum.AUDIO -> extractSlugSubName(slug)
            else -> ""
        }

    /**
     * AUDIO targets the show through the slug segment, AUDIO_STREAM targets it through the unit
     * name, and any other typology sends an empty qub value; every map also carries ssostatus.
     */
    private fun buildTargetingMap(typology: TypologyEnum?, adName: String?, slugAdName: String?): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            when (typology) {
                TypologyEnum.AUDIO -> {
                    put("qub", "radio")
                    put("balado", slugAdName.orEmpty())
                }

                TypologyEnum.AUDIO_STREAM -> {
                    put("qub", "radio")
                    put("broadcast", adName.orEmpty())
                }

                else -> {
                    put("qub", "")
                }
            }
            put("ssostatus", "registered")
        }
    }

    private fun joinAdName(adName: String?, slugAdName: String?): String? {
        return "$adName/$slugAdName"
    }

    fun buildAdUrl(videoPlayerParams: VideoAdParameters?): String {
        val videoTagUrl = configService.adConfig.videoAdBaseUrl
        val adNames = configService.adConfig.unitNames
        // The typology's value picks the configured unit name; null params or an unknown typology
        // give null, and the guard below then returns an empty string.
        val adName = adNames[videoPlayerParams?.typology?.value]

        return if (!videoTagUrl.isNullOrBlank() && !videoPlayerParams?.adUnit.isNullOrBlank() && !adName.isNullOrBlank()) {
            val adUnitName = videoPlayerParams?.adUnit
            val slugSubName = resolveSlugSubName(videoPlayerParams?.typology, videoPlayerParams?.slug)
            val adNameFinal = applyAdName(adName, videoPlayerParams?.typology, slugSubName)
            // The slug is appended to the configured radio base parameter to fill the URL
            // placeholder.
            val adURLFinal = configService.adConfig.radioBaseUrlParam + videoPlayerParams?.slug
            val timeCurrent = "${clock.currentTimeMillis()}"
            val videoAdBaseUrl = AdTagUrlBuilder.buildVideoAdUrl(videoTagUrl, getAnonymousIdUseCase.execute())

            val customTargeting = buildTargetingMap(videoPlayerParams?.typology, adName, slugSubName)
            // Provider properties are added after the built pairs, so a provider key such as qub
            // or ssostatus replaces the built value.
            customTargetingService?.properties?.let { properties -> customTargeting.putAll(properties) }

            // The targeting map becomes one query string, URL-encoded as a whole so that it fills
            // a single placeholder.
            formatUrl(
                videoAdBaseUrl,
                adUnitName,
                adNameFinal,
                adURLFinal,
                timeCurrent,
                toQueryString(customTargeting).urlEncode()
            )
        } else {
            ""
        }
    }
}
