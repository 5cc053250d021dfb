/*
 * Selects one of two card width modes for multi-content layouts.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.multi

/** How wide a multi-content card is laid out: across its parent, or at the carousel width. */
enum class CardMultiWidthEnum {
    FULL_WIDTH,
    SCREEN_WIDTH,
}
