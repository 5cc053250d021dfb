package app.featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether [typology] content shows that it can be watched offline (the "offline" flag under the typology's group of the config's feature flags).
 */
class OfflineFeature(typology: TypologyEnum) : Feature(typology to "offline")
