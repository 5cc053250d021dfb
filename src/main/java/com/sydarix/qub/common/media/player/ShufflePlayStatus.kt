/*
 * Enumerates play, shuffle, or neither, as a three-way status.
 */
package com.sydarix.qub.common.media.player

enum class ShufflePlayStatus {
    PLAY,
    SHUFFLE,
    NONE
}
