package com.sydarix.qub.common.media.dto

/** A playable track of a list: the name some screens give to [MediaItem]. */
typealias MediaTrackDto = MediaItem
