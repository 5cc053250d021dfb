package featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether the seasons of a [typology] show are displayed (the "seasons" flag under the typology's group of the config's feature flags).
 */
class FeatureFlagKey(typology: TypologyEnum) : Feature(typology to "seasons")
