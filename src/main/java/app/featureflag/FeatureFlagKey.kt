package app.featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether content of [typology] can be added to the library (the "library" flag of the typology).
 */
class FeatureFlagKey(typology: TypologyEnum) : Feature(typology to "library")
