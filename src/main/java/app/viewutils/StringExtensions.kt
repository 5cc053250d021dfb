/*
 * String helpers for URI percent-encoding, HTML-to-Spanned parsing and a case-sensitive ".svg"
 * suffix check.
 */
package app.viewutils

import android.net.Uri
import android.text.Html
import android.text.Spanned

fun String.urlEncode(): String = Uri.encode(this)

fun String.toSpannedHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

fun String.isSvgUrl(): Boolean = this.endsWith(".svg")
