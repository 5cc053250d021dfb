/*
 * Cleans strings by removing HTML tags or double quotes, and runs a block only on non-blank text.
 */
package app.util

fun String.stripHtmlTags() = replace("<.*?>".toRegex(), "")

fun String.stripQuotes() = replace("\"", "")

inline fun <R> String.letIfNotBlank(block: (String) -> R): R? =
    if (isBlank()) null else block(this)
