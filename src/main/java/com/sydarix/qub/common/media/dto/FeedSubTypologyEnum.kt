/*
 * Tells whether a feed is a source feed; every other feed is UNKNOWN.
 */
package com.sydarix.qub.common.media.dto

/**
 * Sub-typology of a feed; names match the server's (mapped with valueOf), UNKNOWN otherwise.
 */
enum class FeedSubTypologyEnum(val value: String) {
    SOURCE("SOURCE"),
    UNKNOWN("UNKNOWN")
}
