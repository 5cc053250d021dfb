/*
 * Carries the values VideoDetailsHeader reads. Null or blank optional fields hide their sections,
 * while a non-null title or description is hidden when blank.
 */
package nextvideo

import androidx.annotation.DrawableRes

data class VideoDetailsHeaderState(
    val genres: List<String>?,
    val title: String,
    val details: String?,
    val channelLogoUrl: String?,
    val obdeTro: String?,
    val releaseYear: String?,
    val formatDuration: String?,
    val expirationDate: String?,
    val description: String,
    val episodeNumber: String?,
    @DrawableRes
    val placeholderImage: Int
)
