/*
 * Display formats; ratio constants are underscore-prefixed, and their values hold the ratio such
 * as "2x3".
 */
package com.sydarix.qub.common.media.dto.library

enum class PresentationFormatEnum(val value: String) {
    HERO("HERO"),
    MULTI("MULTI"),
    _1X1("1x1"),
    _2X3("2x3"),
    _4X3("4x3"),
    _16X9("16x9")

}
