/*
 * Lists the story subtypes that StoryDto stores, each keyed by its own name.
 */
package com.sydarix.qub.common.media.dto

enum class StorySubTypologyEnum(val value: String) {
    COLUMN("COLUMN"),
    HUBLO("HUBLO"),
    STORY("STORY"),
    IMMERSIVE_STORY("IMMERSIVE_STORY")
}
