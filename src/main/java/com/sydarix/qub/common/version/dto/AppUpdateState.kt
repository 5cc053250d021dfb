/*
 * Gives three levels of update urgency: none, suggested or forced.
 */
package com.sydarix.qub.common.version.dto

/**
 * Update that the app version status asks for.
 */
enum class AppUpdateState {
    NONE,
    SUGGESTED,
    FORCE
}
