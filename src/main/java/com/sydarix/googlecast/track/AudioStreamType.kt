/*
 * A single stream kind whose wire value equals its name.
 */
package com.sydarix.googlecast.track

/**
 * Kind of audio stream sent to the Cast receiver (the media item's "audioStreamType" key).
 */
enum class AudioStreamType(val value: String) {
    RADIO("RADIO")
}
