package app.typology

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * The pause-ads flag of a typology (featureFlags[typology]["pauseAds"] in the configuration); the
 * video screens pass it on as the ad request's shouldShowPauseAds.
 */
class TypologyFeature(typology: TypologyEnum) : Feature(typology to "pauseAds")
