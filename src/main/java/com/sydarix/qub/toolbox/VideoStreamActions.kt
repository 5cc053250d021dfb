/*
 * Builds navigation directions to the video-stream destination with a slug and an optional
 * analytics DTO. Each read of arguments creates a fresh Bundle. How the DTO is stored is picked
 * from the AnalyticsDto class, with Parcelable checked first.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

class VideoStreamActions {
    data class VideoStreamAction(
        private val slug: String,
        private val analyticsDto: AnalyticsDto?
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToVideoStream


        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("slug", this.slug)
            // A null DTO is stored as a null value under the "analyticsDto" key.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                result.putParcelable("analyticsDto", this.analyticsDto as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                result.putSerializable("analyticsDto", this.analyticsDto as Serializable?)
            }

            // If AnalyticsDto implements neither interface, the DTO is left out without error,
            // unlike VideoParentAction, which throws.
            return result
        }

        override fun toString(): String =
            "ActionNavigationToVideoStream(slug=$slug, analyticsDto=$analyticsDto)"
    }

    companion object {
        fun create(
            slug: String,
            analyticsDto: AnalyticsDto?
        ): NavDirections = VideoStreamAction(
            slug,
            analyticsDto
        )
    }
}
