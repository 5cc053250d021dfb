/*
 * Writes the feed screen's arguments to a Bundle and reads them back under the keys slug, title,
 * imageUrl and analyticsDto; any absent key reads back as null.
 */
package com.sydarix.qub.toolbox.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

/**
 * Arguments of the feed screen, as FeedNavigationDirections writes them: the feed slug, its title,
 * the header image and the analytics of the click that opened it. All may be absent.
 */
data class FeedFragmentArgs(
    val slug: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val analyticsDto: AnalyticsDto? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("slug", slug)
        putString("title", title)
        putString("imageUrl", imageUrl)
        // The DTO is stored as Parcelable if it is one, otherwise as Serializable. A null DTO, or
        // one that is neither, is left out and reads back as null.
        when (analyticsDto) {
            is Parcelable -> putParcelable("analyticsDto", analyticsDto)
            is Serializable -> putSerializable("analyticsDto", analyticsDto)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedFragmentArgs {
            // The class loader must be set before the get so a parcelable DTO can be unpacked. A
            // stored value of another type becomes null through the safe cast.
            bundle.classLoader = FeedFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val analyticsDto = bundle.get("analyticsDto") as? AnalyticsDto
            return FeedFragmentArgs(
                slug = bundle.getString("slug"),
                title = bundle.getString("title"),
                imageUrl = bundle.getString("imageUrl"),
                analyticsDto = analyticsDto,
            )
        }
    }
}
