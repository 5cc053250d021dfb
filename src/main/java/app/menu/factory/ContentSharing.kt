package app.menu.factory

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A content can be shared when it has a public web address to hand on.
 */
val ContentDto.isSharable: Boolean
    get() = !absoluteUrl.isNullOrBlank()
