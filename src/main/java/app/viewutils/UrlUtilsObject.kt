package app.viewutils

/** The URL helpers, under the object name some callers use. */
object UrlUtils {
    /** See the top-level [app.viewutils.withWidthParam]. */
    fun withWidthParam(url: String?, width: Int): String = app.viewutils.withWidthParam(url, width)

    /** See the top-level [app.viewutils.buildSvgUrl]. */
    fun buildSvgUrl(baseUrl: String, identifier: String, format: com.sydarix.qub.common.media.dto.SourceImageFormat): String =
        app.viewutils.buildSvgUrl(baseUrl, identifier, format)
}
