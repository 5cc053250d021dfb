/*
 * Maps EntityTypology to TypologyEnum by matching its toString text to a constant name; no match,
 * or any exception, gives UNKNOWN.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.EntityTypology
import com.sydarix.qub.common.media.dto.TypologyEnum

fun EntityTypology.toTypologyEnum(): TypologyEnum {
    return try {
        TypologyEnum.valueOf(this.toString())
    } catch (e: Exception) {
        TypologyEnum.UNKNOWN
    }
}
