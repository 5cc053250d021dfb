/*
 * Resolves per-source color resources at runtime by appending the source string to a fixed
 * resource-name prefix.
 */
package app.summary.color

import android.content.Context
import androidx.core.content.ContextCompat

// Returns null when no color resource exists for the given source.
fun getSummaryBackgroundColor(context: Context, source: String): Int? {
    // getIdentifier returns 0 for an unknown name, and getColor then throws, which the catch turns
    // into null.
    return try {
        ContextCompat.getColor(
            context,
            context.resources.getIdentifier("stream_video_summary_background_color_$source", "color", context.packageName)
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * Same lookup with the text-color prefix; any exception yields null.
 */
fun getSummaryTextColor(context: Context, source: String): Int? {
    return try {
        ContextCompat.getColor(
            context,
            context.resources.getIdentifier("stream_video_summary_text_color_$source", "color", context.packageName)
        )
    } catch (e: Exception) {
        null
    }
}
