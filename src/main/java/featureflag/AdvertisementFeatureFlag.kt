package featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether the advertisement of a [typology] page is displayed (the "advertisement" flag under the typology's group of the config's feature flags).
 */
class AdvertisementFeatureFlag(typology: TypologyEnum) : Feature(typology to "advertisement")
