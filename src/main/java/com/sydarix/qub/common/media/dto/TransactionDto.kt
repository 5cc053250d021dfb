/*
 * A real-estate transaction row. It is a plain class, not a data class, so equality is by
 * identity, and every address, date and amount field may be null.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A real-estate transaction shown on the real-estate custom page: its address, date and amount.
 * The transaction id is the content id.
 */
@Keep
class TransactionDto(
    val addressStreet: String? = null,
    val addressZipCode: String? = null,
    val addressCity: String? = null,
    val date: String? = null,
    val amount: Long? = null,
) : ContentDto() {
    override var parentAlias: String? = null
}
