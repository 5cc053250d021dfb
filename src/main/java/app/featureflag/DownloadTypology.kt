package app.featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether content of [typology] can be downloaded (the "download" flag under the typology's group of the config's feature flags).
 */
class DownloadTypology(typology: TypologyEnum) : Feature(typology to "download")
