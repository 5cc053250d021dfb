/*
 * Logo variants of a source. StyleDto.fromMap matches them by name, ignoring case.
 */
package com.sydarix.qub.common.media.dto

/**
 * Variant of a source's logo; [caption] is the file name of the variant (e.g. ".../color.svg").
 */
enum class SourceImageFormat {
    COLOR,
    BLACK,
    WHITE,
    CIRCLE;

    /** The file name of this variant: the constant name in lower case. */
    fun caption(): String = name.lowercase()
}
