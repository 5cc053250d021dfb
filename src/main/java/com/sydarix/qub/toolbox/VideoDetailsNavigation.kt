/*
 * Builds the navigation action that opens video details, carrying a slug, title, analytics object,
 * container slug and reference id. create returns a NavDirections whose actionId is a fixed
 * resource. Its arguments bundle is rebuilt from the five values on each read. Equality and
 * hashing cover all five values, so two actions built from the same inputs compare equal.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

class VideoDetailsNavigation {

    companion object {

        /**
         * Every parameter is non-null, so each of the five bundle entries is always present.
         */
        fun create(
            slug: String,
            videoTitle: String,
            analyticsDto: AnalyticsDto,
            containerSlug: String,
            referenceId: String
        ): NavDirections = ActionNavigationToVideoDetails(
                slug = slug,
                videoTitle = videoTitle,
                analyticsDto = analyticsDto,
                containerSlug = containerSlug,
                referenceId = referenceId
            )

    }

    class ActionNavigationToVideoDetails(
        private val slug: String,
        private val videoTitle: String,
        private val analyticsDto: AnalyticsDto,
        private val containerSlug: String,
        private val referenceId: String
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToVideoDetails

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ActionNavigationToVideoDetails) {
                return false
            }

            if (slug != other.slug) return false
            if (videoTitle != other.videoTitle) return false
            if (analyticsDto != other.analyticsDto) return false
            if (containerSlug != other.containerSlug) return false
            if (referenceId != other.referenceId) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same five fields that equals compares, using the 31 multiplier. This
            // keeps hashCode consistent with equals.
            var result = slug.hashCode()
            result = 31 * result + videoTitle.hashCode()
            result = 31 * result + analyticsDto.hashCode()
            result = 31 * result + containerSlug.hashCode()
            result = 31 * result + referenceId.hashCode()

            return result
        }

        override fun toString(): String =
            "ActionNavigationToVideoDetails(slug=$slug, videoTitle=$videoTitle, analyticsDto=$analyticsDto, containerSlug=$containerSlug, referenceId=$referenceId)"

        /**
         * Each read builds a new Bundle whose keys are the constructor parameter names.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                it.putString("slug", slug)
                it.putString("videoTitle", videoTitle)
                when {
                    // The check uses AnalyticsDto's declared class, so every instance takes the
                    // same branch. Parcelable is chosen when both interfaces apply. If it
                    // implements neither, each read of arguments throws
                    // UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) -> it.putParcelable(
                        "analyticsDto", analyticsDto as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java) -> it.putSerializable(
                        "analyticsDto", analyticsDto as Serializable
                    )
                    else -> throw UnsupportedOperationException("${AnalyticsDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                it.putString("containerSlug", containerSlug)
                it.putString("referenceId", referenceId)

            }
    }

}
