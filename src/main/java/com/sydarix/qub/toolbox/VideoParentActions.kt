/*
 * Builds navigation directions to the video-parent destination, carrying a slug, a title and an
 * analytics DTO. create() wraps the values in VideoParentAction, whose arguments getter builds a
 * new Bundle with fixed keys on each read. How the DTO is stored is decided from the AnalyticsDto
 * class, not from the instance, so the same branch is taken on every read.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

class VideoParentActions {
    data class VideoParentAction(
        private val slug: String,
        private val videoParentTitle: String,
        private val analyticsDto: AnalyticsDto
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToVideoParent


        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("slug", this@VideoParentAction.slug)
                putString("videoParentTitle", this@VideoParentAction.videoParentTitle)
                // The DTO goes into the bundle by whichever of the two serialization forms it supports
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    // Parcelable is checked first, so a DTO class implementing both interfaces is
                    // always stored as a parcelable.
                    putParcelable("analyticsDto", this@VideoParentAction.analyticsDto as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putSerializable("analyticsDto", this@VideoParentAction.analyticsDto as Serializable)
                } else {
                    // Reached only when AnalyticsDto implements neither interface. Because the
                    // check is on the class, every read of arguments would then throw.
                    throw UnsupportedOperationException(AnalyticsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

        /**
         * Names the action in the output instead of the default data class form.
         */
        override fun toString(): String =
            "ActionNavigationToVideoParent(slug=$slug, videoParentTitle=$videoParentTitle, analyticsDto=$analyticsDto)"
    }

    companion object {
        fun create(
            slug: String,
            videoParentTitle: String,
            analyticsDto: AnalyticsDto
        ): NavDirections = VideoParentAction(
            slug,
            videoParentTitle,
            analyticsDto
        )
    }
}
