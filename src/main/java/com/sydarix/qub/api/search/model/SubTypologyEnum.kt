/*
 * Fixed set of content subtypology codes, each carrying a value string identical to its constant
 * name.
 */
package com.sydarix.qub.api.search.model

enum class SubTypologyEnum(val value:String){
    PLAIN("PLAIN"),
    EPISODE("EPISODE"),
    TRAILER("TRAILER"),
    CLIP("CLIP"),
    EXCLUSIVE("EXCLUSIVE"),
    WEB_SERIES("WEB_SERIES"),
    CAPSULE("CAPSULE"),
    EXCLUSIVITY("EXCLUSIVITY"),
    MOVIE("MOVIE"),
    PERFORMANCE("PERFORMANCE"),
    DOCUMENTARY("DOCUMENTARY"),
    PREVIEW("PREVIEW"),
    SHOW("SHOW"),
    COMING_SOON("COMING_SOON"),
    PODCAST_BONUS("PODCAST_BONUS"),
    PODCAST_EPISODE("PODCAST_EPISODE"),
    PODCAST_TRAILER("PODCAST_TRAILER"),
    RADIO_BONUS("RADIO_BONUS"),
    RADIO_SEGMENT("RADIO_SEGMENT"),
    RADIO_TRAILER("RADIO_TRAILER"),
    RADIO_UNCUT("RADIO_UNCUT"),
    /**
     * UNKNOWN gets no special handling here: valueOf on a string outside this list throws instead
     * of returning it.
     */
    UNKNOWN("UNKNOWN"),
    SOURCE("SOURCE")
}
