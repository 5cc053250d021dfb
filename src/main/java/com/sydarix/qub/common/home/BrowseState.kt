package com.sydarix.qub.common.home

/**
 * Last browse [time] saved for a family type or slug ([browseKey]).
 */
data class BrowseState(
    val browseKey: String,
    val time: Long
)
