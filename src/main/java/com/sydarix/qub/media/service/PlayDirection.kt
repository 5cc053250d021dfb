/*
 * Holds the queue's last movement as one of two values.
 */
package com.sydarix.qub.media.service

/** The way the queue last moved: forward to the next track or back to the previous one. */
enum class PlayDirection {
    Next,
    Previous
}
