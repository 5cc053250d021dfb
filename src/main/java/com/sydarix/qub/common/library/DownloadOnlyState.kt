/*
 * NOT_CONNECTED stands apart from the two setting values, WAS_ON and WAS_OFF.
 */
package com.sydarix.qub.common.library

/**
 * State of the download-only (offline) setting when playback recommendations are checked.
 */
enum class DownloadOnlyState {
    NOT_CONNECTED,
    WAS_ON,
    WAS_OFF
}
