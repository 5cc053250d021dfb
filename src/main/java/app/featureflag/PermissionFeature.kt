package app.featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether the premium marker of [typology] content is hidden (the "permission" flag under the typology's group of the config's feature flags).
 */
class PermissionFeature(typology: TypologyEnum) : Feature(typology to "permission")
