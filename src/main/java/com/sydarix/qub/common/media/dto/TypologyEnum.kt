/*
 * Lists every content typology. Each value equals its constant name, and each concrete DTO picks
 * one as its default typology.
 */
package com.sydarix.qub.common.media.dto

/**
 * Typology of a content; the names match the server's entity typologies (mapped with valueOf), plus the app's own AD, INSTANT_STORY and UNKNOWN.
 */
enum class TypologyEnum(val value: String) {
    AUDIO("AUDIO"),
    AUDIO_SEASON("AUDIO_SEASON"),
    AUDIO_STREAM("AUDIO_STREAM"),
    AUDIO_SHOW("AUDIO_SHOW"),
    AUDIO_SHOW_RADIO_SCHEDULE("AUDIO_SHOW_RADIO_SCHEDULE"),
    BOOK_VARIANT("BOOK_VARIANT"),
    RADIO_BLOCK("RADIO_BLOCK"),
    CHANNEL("CHANNEL"),
    LINK("LINK"),
    EXTERNAL_LINK("EXTERNAL_LINK"),
    PAGE("PAGE"),
    POSTER("POSTER"),
    STORY("STORY"),
    VIDEO("VIDEO"),
    VIDEO_SEASON("VIDEO_SEASON"),
    VIDEO_SHOW("VIDEO_SHOW"),
    VIDEO_PARENT("VIDEO_PARENT"),
    VIDEO_STREAM("VIDEO_STREAM"),
    CAROUSEL("CAROUSEL"),
    FEED("FEED"),
    CUSTOM_PAGE("CUSTOM_PAGE"),
    CONTEST("CONTEST"),
    WIDGET("WIDGET"),
    TOPIC("TOPIC"),
    RECIPE("RECIPE"),
    AD("AD"),
    /**
     * Default typology of InstantStoryDto.
     */
    INSTANT_STORY("INSTANT_STORY"),
    /**
     * Fallback used by ContentDto and ReferenceDto until a concrete typology is known.
     */
    UNKNOWN("UNKNOWN")
}
