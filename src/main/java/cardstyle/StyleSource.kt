/*
 * Contract for looking up a card style; every argument has a default, so each one is optional.
 */
package cardstyle

import com.sydarix.qub.common.media.dto.StyleDto

interface StyleSource {
    fun getStyle(slug: String? = null, source: String? = null, isFirstCard: Boolean = false): StyleDto?
}
