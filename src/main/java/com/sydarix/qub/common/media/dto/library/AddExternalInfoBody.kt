package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep

/**
 * Class defining an external information content
 *
 * @param externalId external id of the content
 * @param name name of the source
 */
@Keep
data class AddExternalInfoBody(val externalId: String, val name: String)
