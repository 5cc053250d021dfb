/*
 * Lists the four kinds of action a navigation step can perform.
 */
package com.sydarix.qub.toolbox.multicontent.navigation

/**
 * What performing a step does: navigate inside the app, start playback, open an external link, or
 * open the system notification settings.
 */
enum class StepType {
    NAVIGATE,
    PLAY,
    EXTERNAL,
    NOTIFICATIONS_SETTINGS,
}
