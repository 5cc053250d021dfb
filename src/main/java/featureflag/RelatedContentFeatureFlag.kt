package featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether the related content lists of a [typology] page are displayed (the "relatedContent" flag under the typology's group of the config's feature flags).
 */
class RelatedContentFeatureFlag(typology: TypologyEnum) : Feature(typology to "relatedContent")
