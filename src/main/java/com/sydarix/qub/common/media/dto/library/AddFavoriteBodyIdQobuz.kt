package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

/**
 * Class defining an add to favorite body request with an external source
 *
 * @param externalInfo class containing the external id and its name.
 * @param mediaType type media of the entity
 * @param qubContexts optional list of contexts that can be associated with the entity
 * @param owner owner of the container
 */
@Keep
data class AddFavoriteBodyIdQobuz(val externalInfo: AddExternalInfoBody?,
                                  val mediaType: MediaTypeEnum,
                                  val qubContexts: List<String>? = emptyList(),
                                  val owner: ContentOwnerEnum?)
