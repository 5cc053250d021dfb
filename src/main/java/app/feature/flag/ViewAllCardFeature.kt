package app.feature.flag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether [typology] content ends its carousels with a "view all" card (the "viewAllCard" flag
 * under the typology's group of the config's feature flags).
 */
class ViewAllCardFeature(typology: TypologyEnum) : Feature(typology to "viewAllCard")
