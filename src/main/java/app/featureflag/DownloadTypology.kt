package app.featureflag

import app.feature.Feature
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Whether content of [typology] can be downloaded for offline use (the "download" flag of the
 * typology).
 */
class DownloadTypology(typology: TypologyEnum) : Feature(typology to "download")
