/*
 * Layout kinds of a content list; each value string equals its name, and ContentListDto looks them
 * up by name.
 */
package com.sydarix.qub.common.media.dto.library

enum class ContentListTypeEnum ( val value: String) {
    STANDARD("STANDARD"),
    HERO("HERO"),
    MOSAIC("MOSAIC"),
    STANDALONE("STANDALONE"),
    LINK("LINK"),
    LIST("LIST"),
    DYNAMIC_LIST("DYNAMIC_LIST"),
    MULTI_COLUMN("MULTI_COLUMN"),
    COMBO("COMBO")
}
