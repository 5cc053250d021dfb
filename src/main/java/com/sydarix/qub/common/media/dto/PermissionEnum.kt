/*
 * Subscription permission names that are compared against the user's subscriptions; only one is
 * defined.
 */
package com.sydarix.qub.common.media.dto

/**
 * Subscription permissions; [value] is the upper-case name found in the user's subscriptions.
 */
enum class PermissionEnum(val value: String) {
    VIDEOTRON("VIDEOTRON")
}
