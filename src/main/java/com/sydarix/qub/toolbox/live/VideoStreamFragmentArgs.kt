/*
 * Reads this fragment's navigation arguments from a Bundle. The slug is required and must be
 * non-null; the analytics DTO is optional and read as a Parcelable or Serializable value.
 */
package com.sydarix.qub.toolbox.live

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class VideoStreamFragmentArgs(
    val slug: String,
    val analyticsDto: AnalyticsDto?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoStreamFragmentArgs {
            // The class loader is set so parcelled custom types such as AnalyticsDto can be read
            // back.
            bundle.setClassLoader(VideoStreamFragmentArgs::class.java.classLoader)
            val __slug : String
            if (bundle.containsKey("slug")) {
                // A present key with a null value is rejected just like a missing key, only with a
                // different message.
                __slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }

            val __analyticsDto : AnalyticsDto?
            if (bundle.containsKey("analyticsDto")) {
                // Checked through reflection on the declared type, so the
                // UnsupportedOperationException is thrown only if AnalyticsDto implements neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    __analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                } else {
                    throw UnsupportedOperationException(AnalyticsDto::class.java.getName()
                            + " must implement Parcelable or Serializable or must"
                            + " be an Enum.")
                }
            } else {
                // A missing key yields null, so analytics are simply skipped by the fragment.
                __analyticsDto = null
            }
            return VideoStreamFragmentArgs(__slug, __analyticsDto)
        }
    }
}
