/*
 * Pairs each player event kind with its string name, kept intact for code shrinkers by @Keep.
 */
package com.sydarix.videoplayer.brightcove

import androidx.annotation.Keep

@Keep
enum class BrightcoveEventType(val value: String) {
    BUFFERING_STARTED("bufferingStarted"),
    COMPLETED("completed"),
    ERROR("error"),
    DID_PAUSE("didPause"),
    DID_PLAY("didPlay"),
    DID_SEEK_TO("didSeekTo"),
    SEEKBAR_DRAGGING_START("seekbarDraggingStart"),
    FRAGMENT_DESTROYED_VIEW("fragmentDestroyedView"),
    /**
     * ANY carries the same string as FRAGMENT_DESTROYED_VIEW, so matching by value alone finds
     * both.
     */
    ANY("fragmentDestroyedView"),
    DID_CAST_SESSION_START("CAST_SESSION_STARTED"),
    DID_CAST_SESSION_END("CAST_SESSION_ENDED")
}
