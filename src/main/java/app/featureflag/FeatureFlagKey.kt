package app.featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether content of [typology] can be put in the user's library (library menu items, follow button) (the "library" flag under the typology's group of the config's feature flags).
 */
class FeatureFlagKey(typology: TypologyEnum) : Feature(typology to "library")
