package featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether the episodes of a [typology] page are displayed (the "episodes" flag under the typology's group of the config's feature flags).
 */
class EpisodesFeatureFlag(typology: TypologyEnum) : Feature(typology to "episodes")
