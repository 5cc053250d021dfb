/*
 * Wraps top-level look-ups as receiver extensions that accept a null receiver and forward it
 * unchanged; calculateHeightPx uses a ratio of 3 when the caller gives none.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import androidx.annotation.DrawableRes
import app.dto.ShowDto
import com.sydarix.qub.common.media.dto.MediaItem

// Receiver forms of the colour and placeholder look-ups in MediaUiKt.kt, as the show, queue and
// player screens call them.

/** The list background colour for lists of this parent's seasons or related content. */
fun ShowDto?.orchestratedColorRes(): Int = orchestratedColorRes(this)

/** The list background colour for the parent's automatic (non-curated) lists. */
fun ShowDto?.automaticColorRes(): Int = automaticColorRes(this)

/** The page background colour for this parent. */
val ShowDto?.backgroundColorRes: Int
    get() = backgroundColorRes(this)

/**
 * Placeholder drawable for a parent; the getter annotation lets lint check that the value is a
 * drawable resource.
 */
@get:DrawableRes
val ShowDto?.placeholderForParent: Int
    get() = placeholderForParent(this)

/**
 * Placeholder drawable for a track, with the same drawable-resource check on the getter.
 */
@get:DrawableRes
val MediaItem?.placeholderForTrack: Int
    get() = placeholderForTrack(this)

/** Receiver form of [calculateHeightPx]. */
fun Context.calculateHeightPx(widthInDpi: Float, ratio: Int = 3): Int =
    calculateHeightPx(this, widthInDpi, ratio)
