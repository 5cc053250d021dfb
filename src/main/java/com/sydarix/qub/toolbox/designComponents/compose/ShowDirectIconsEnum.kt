/*
 * Two icon choices: a live-video icon and an in-direct icon.
 */
package com.sydarix.qub.toolbox.designComponents.compose

enum class ShowDirectIconsEnum {
    SHOW_LIVE_VIDEO_ICON,
    SHOW_IN_DIRECT_ICON
}
