/*
 * Contract for a switchable source that yields attribute readers.
 */
package app.style

import android.content.Context
import app.styling.StyleReader

interface StyleSource {

    val enabled: Boolean

    fun obtainAttributes(context: Context, attrs: IntArray): StyleReader
}
