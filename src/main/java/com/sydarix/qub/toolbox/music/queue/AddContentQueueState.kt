/*
 * Enumerates four result states of adding content, with no extra data.
 */
package com.sydarix.qub.toolbox.music.queue

enum class AddContentQueueState {
    ADDED,
    NOT_ADDED,
    TRACKS_NOT_RIGHTS,
    ALREADY_EXISTS
}
