/*
 * Describes something downloadable by its URL, media type name and identifier.
 */
package app.download2

interface DownloadSource {

    val downloadUrl: String

    val mediaTypeForDownload: String

    val downloadId: String
}
