/*
 * Video player backends, each value equal to its own constant name.
 */
package com.sydarix.videoplayer.exception

enum class PlayerType(val value: String){
    BRIGHTCOVE("BRIGHTCOVE"),
    JWPLAYER("JWPLAYER")
}
