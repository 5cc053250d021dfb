/*
 * Orientation values, with UNKNOWN alongside portrait and landscape.
 */
package com.sydarix.videoplayer.utils

enum class OrientationType {
    PORTRAIT,
    LANDSCAPE,
    UNKNOWN,
}
