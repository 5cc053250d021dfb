/*
 * Reads the story screen's arguments from a Bundle. from throws when the slug is absent or null,
 * while the embargo code may be missing.
 */
package com.sydarix.qub.toolbox.story

import android.os.Bundle

/**
 * Arguments of the story screen, as StoryNavigationDirections writes them: the story slug and the
 * optional embargo bypass code (the story id the URL carries).
 */
data class StoryArgs(
    val storySlug: String,
    val storyId: String?,
) {
    companion object {
        fun from(bundle: Bundle): StoryArgs {
            val storySlug = requireNotNull(bundle.getString("storySlug")) {
                "Required argument \"storySlug\" is missing or null"
            }
            // The value under the key bypassEmbargo becomes storyId, and it is null when that key
            // is absent.
            return StoryArgs(storySlug, bundle.getString("bypassEmbargo"))
        }
    }
}
