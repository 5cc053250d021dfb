package app.viewutils

import android.net.Uri
import androidx.core.net.toUri
import app.util.roundUpToHundred
import com.sydarix.qub.common.media.dto.SourceImageFormat

/**
 * The width is passed through roundUpToHundred before it becomes the width parameter.
 */
fun withWidthParam(url: String?, width: Int): String {
    val roundedWidth = width.roundUpToHundred()
    return appendSizeParam(url, "width", roundedWidth.toString())
}

fun withWwwPrefix(url: String): String {
    if (url.isBlank()) return ""

    val uri: Uri = url.toUri()
    var host = uri.host.orEmpty()
    if (!host.startsWith("www.")) {
        host = "www.$host"
        return Uri.Builder()
            .scheme(uri.scheme)
            .encodedQuery(uri.encodedQuery)
            .fragment(uri.fragment)
            .path(uri.path)
            .authority(host)
            .toString()
    }

    return url
}

private fun appendSizeParam(url: String?, sizeQueryParamKey: String, sizeQueryParamKeyValue: String): String {

    fun queryPrefix(uri: Uri) = if (uri.queryParameterNames.isEmpty()) "?" else "&"

    fun buildQueryParam(queryParam: String, value: String = "0") = "&$queryParam=$value"

    if (url.isNullOrBlank()) {
        return ""
    }
    val uri: Uri = url.toUri()

    val x = uri.getQueryParameter("x")
    val y = uri.getQueryParameter("y")
    val w = uri.getQueryParameter("w")
    val h = uri.getQueryParameter("h")
    val impolicy = uri.getQueryParameter("impolicy")
    // Crop parameters are already present, only the size parameter is appended
    if (x != null && y != null && w != null && h != null && impolicy != null) {
        return url + buildQueryParam(sizeQueryParamKey, sizeQueryParamKeyValue)
    }

    // Otherwise neutral crop values come first. For example, an address with no query and size
    // value 400 gains "?x=0&y=0&w=0&h=0&impolicy=crop-resize&width=400".
    return url + "${queryPrefix(uri)}x=0" +
            buildQueryParam("y") +
            buildQueryParam("w") +
            buildQueryParam("h") +
            buildQueryParam("impolicy", "crop-resize") +
            buildQueryParam(sizeQueryParamKey, sizeQueryParamKeyValue)
}

fun buildSvgUrl(baseUrl: String, identifier: String, format: SourceImageFormat): String {
    // A blank identifier yields an empty string instead of a path.
    return if (identifier.isNotBlank()) {
        return "$baseUrl/$identifier/${format.caption()}.svg"
    } else {
        ""
    }
}

fun isInternalLink(url: String, internalLinks: Map<String, String>?): Boolean {
    try {
        val uri = url.toUri()
        val domen = Uri.Builder()
            .scheme(uri.scheme)
            .authority(uri.host)
            .build()
            .toString()

        return internalLinks?.values?.any { domen.startsWith(it) } ?: false
    } catch (e: Exception) {
        // skip
    }

    return false
}
