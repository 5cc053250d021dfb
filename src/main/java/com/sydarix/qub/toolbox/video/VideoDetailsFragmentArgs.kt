/*
 * Carries the five arguments of the video details screen in a Bundle. toBundle writes them under
 * fixed string keys, and fromBundle reads the same keys back, so renaming a key in one means
 * renaming it in the other. Every read goes through required, which rejects a missing key or a
 * null value.
 */
package com.sydarix.qub.toolbox.video

import android.os.Bundle
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto

/**
 * The arguments of [VideoDetailsFragment], under the keys [com.sydarix.qub.toolbox.VideoDetailsNavigation]
 * puts them: the video's slug, its title, where it was opened from, its playlist (container) slug and
 * its Brightcove reference id. Every argument is required.
 */
data class VideoDetailsFragmentArgs(
    val vSlug: String,
    val title: String,
    val analytics: AnalyticsDto,
    val containerSlug: String,
    val vRefId: String
) : NavArgs {

    /**
     * AnalyticsDto goes through putSerializable, so it has to implement Serializable for this to
     * compile.
     */
    fun toBundle(): Bundle = Bundle().also {
        it.putString("slug", vSlug)
        it.putString("videoTitle", title)
        it.putSerializable("analyticsDto", analytics)
        it.putString("containerSlug", containerSlug)
        it.putString("referenceId", vRefId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDetailsFragmentArgs {
            // Needed so the serialized AnalyticsDto can be read back with this app's classes.
            bundle.setClassLoader(VideoDetailsFragmentArgs::class.java.classLoader)
            return VideoDetailsFragmentArgs(
                vSlug = bundle.required("slug"),
                title = bundle.required("videoTitle"),
                analytics = bundle.required("analyticsDto"),
                containerSlug = bundle.required("containerSlug"),
                vRefId = bundle.required("referenceId")
            )
        }

        /**
         * reified lets the as? cast check T at run time. A value of another type under the key
         * becomes null through as? and ends in the non-null exception as well.
         */
        private inline fun <reified T> Bundle.required(key: String): T {
            if (!containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            // Suppresses the deprecation warning of Bundle.get, which returns the stored value
            // whatever its type, so one generic cast serves String and AnalyticsDto alike.
            @Suppress("DEPRECATION")
            return get(key) as? T
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
