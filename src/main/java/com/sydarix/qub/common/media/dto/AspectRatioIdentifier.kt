/*
 * Constant names cannot begin with a digit, so ratios take an AR prefix while value keeps the
 * server spelling; AR16x9, for example, has value "16x9".
 */
package com.sydarix.qub.common.media.dto

/**
 * Aspect ratio of an image crop; [value] is the identifier the server gives the crop
 * (mappers pick the constant whose value equals it, else ORIGINAL).
 */
enum class AspectRatioIdentifier(val value: String) {
    ORIGINAL("original"),
    AR16x9("16x9"),
    AR16x6("16x6"),
    AR1x1("1x1"),
    AR1x2("1x2"),
    AR2x3("2x3"),
    AR4x3("4x3"),
    LARGE("large"),
    SMALL("small")
}
