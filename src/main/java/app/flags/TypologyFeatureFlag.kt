package app.flags

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether content of [typology] starts playing by itself once loaded (the "autoplay" flag of the
 * typology).
 */
class TypologyFeatureFlag(typology: TypologyEnum) : Feature(typology to "autoplay")
