package app.custompage

import android.os.Bundle
import c5.g_2
import androidx.media3.extractor.k_2

data class CustomPageFragmentArgs(
    val slug: String,
    val title: String,
    val customId: String?,
) : g_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomPageFragmentArgs {
            if (!k_2.c(bundle, "bundle", CustomPageFragmentArgs::class.java, "slug")) {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            // A key present with a null value is also rejected, since slug and title are non-null.
            val slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // customId is optional: absent and explicitly null both give null.
            val customId = if (bundle.containsKey("customId")) {
                bundle.getString("customId")
            } else {
                null
            }

            return CustomPageFragmentArgs(slug,title,customId)

        }
    }
}
