/*
 * Reads a fraction resource unscaled, with base and parent multipliers both one.
 */
package app.viewutils

import android.content.res.Resources

fun Resources.getFractionValue(fractionResId: Int): Float =
    getFraction(fractionResId, 1, 1)
