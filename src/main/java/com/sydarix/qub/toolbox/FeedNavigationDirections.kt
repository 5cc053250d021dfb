/*
 * Builds typed navigation directions to the feed destination. The companion factory wraps an
 * analytics object and three optional strings in ActionNavigationToFeed. Each read of its
 * arguments getter packs these into a fresh Bundle. Equality, hashing and toString cover all four
 * values, so directions built from equal inputs compare equal.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

class FeedNavigationDirections {

    companion object {
        fun create(analyticsDto: AnalyticsDto, slug: String? = null, title: String? = null, imageUrl: String? = null): NavDirections =
            ActionNavigationToFeed(analyticsDto, slug, title, imageUrl)
    }

    class ActionNavigationToFeed(
        private val analyticsDto: AnalyticsDto,
        private val slug: String?,
        private val title: String?,
        private val imageUrl: String?
    ) : NavDirections {

        override val actionId: Int = R.id.actionNavigationToFeed

        /**
         * @return A [Bundle] that can be used as arguments for the corresponding
         * navigation action.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                putString("title", title)
                // The branch is picked from the AnalyticsDto class, not from the instance, so
                // every call takes the same path. If that class is neither Parcelable nor
                // Serializable, reading arguments throws UnsupportedOperationException.
                when {
                    Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) ->
                        putParcelable("analyticsDto", analyticsDto as Parcelable)
                    Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java) ->
                        putSerializable("analyticsDto", analyticsDto as Serializable)
                    else -> throw UnsupportedOperationException(AnalyticsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("imageUrl", imageUrl)
            }

        override fun hashCode(): Int {
            var result = analyticsDto.hashCode()
            // A null string hashes to 0 through Kotlin's nullable hashCode, so absent values still
            // combine. The 31 multiplier makes field order matter.
            result = 31 * result + slug.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + imageUrl.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToFeed) return false

            if (analyticsDto != other.analyticsDto) return false
            if (slug != other.slug) return false
            if (title != other.title) return false
            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun toString(): String =
            "ActionNavigationToFeed(analyticsDto=$analyticsDto, slug=$slug, title=$title, imageUrl=$imageUrl)"
    }
}
