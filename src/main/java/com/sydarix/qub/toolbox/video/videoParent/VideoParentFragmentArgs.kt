/*
 * Typed holder for the video parent screen's navigation arguments, decoded from a Bundle by
 * fromBundle. Decoding sets the bundle's class loader first, then reads slug, videoParentTitle and
 * analyticsDto in that order. Each argument is required and non-null, so the first absent or null
 * key stops decoding with IllegalArgumentException.
 */
package com.sydarix.qub.toolbox.video.videoParent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class VideoParentFragmentArgs(
    val slug: String, val videoParentTitle: String,
    val analyticsDto: AnalyticsDto
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoParentFragmentArgs {
            // This is set before any read so that the bundle can rebuild the stored AnalyticsDto
            // object when bundle.get unmarshals it.
            bundle.classLoader = VideoParentFragmentArgs::class.java.classLoader
            val __slug : String?
            when {
                // An absent key and a key present with a null value fail separately, with
                // different messages, while an empty string passes. For example, a bundle holding
                // slug and videoParentTitle but no analyticsDto fails only at the third check.
                bundle.containsKey("slug") -> {
                    __slug = bundle.getString("slug")
                    if (__slug == null) {
                        throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __videoParentTitle : String?
            when {
                bundle.containsKey("videoParentTitle") -> {
                    __videoParentTitle = bundle.getString("videoParentTitle")
                    if (__videoParentTitle == null) {
                        throw IllegalArgumentException("Argument \"videoParentTitle\" is marked as non-null but was passed a null value.")
                    }
                }

                else -> throw IllegalArgumentException(
                    "Required argument \"videoParentTitle\" is missing and does not have an android:defaultValue"
                )
            }
            val __analyticsDto : AnalyticsDto?
            when {
                bundle.containsKey("analyticsDto") -> {
                    // This check runs at run time: if AnalyticsDto implements neither Parcelable
                    // nor Serializable, decoding fails with UnsupportedOperationException before
                    // the value is read.
                    if(!Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) &&
                        !Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                        throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // Bundle.get is deprecated, hence the suppression on the companion. A stored
                    // value of another type makes this cast throw ClassCastException.
                    __analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                    if (__analyticsDto == null) {
                        throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"analyticsDto\" is missing and does not have an android:defaultValue"
                )
            }
            return VideoParentFragmentArgs(__slug, __videoParentTitle,  __analyticsDto)
        }
    }

}
