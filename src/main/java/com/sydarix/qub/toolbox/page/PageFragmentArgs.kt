/*
 * Holds this page's four optional string arguments and rebuilds them from a Bundle, with each
 * missing key giving null.
 */
package com.sydarix.qub.toolbox.page

import android.os.Bundle
import androidx.navigation.NavArgs

data class PageFragmentArgs(
    val slug: String? = null,
    val title: String? = null,
    val linkType: String? = null,
    val imageUrl: String? = null
) : NavArgs {
    companion object {

        const val ARG_SLUG = "slug"

        const val ARG_LINK_TYPE = "linkType"

        const val ARG_TITLE = "title"

        const val ARG_IMG_URL = "imageUrl"


        /**
         * Sets the bundle class loader before reading; each value is read only when its key is
         * present, and a present key holding null also yields null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PageFragmentArgs {
            bundle.classLoader = PageFragmentArgs::class.java.classLoader

            return PageFragmentArgs(
                slug = if (bundle.containsKey(ARG_SLUG)) bundle.getString(ARG_SLUG) else null,
                title = if (bundle.containsKey(ARG_TITLE)) bundle.getString(ARG_TITLE) else null,
                linkType = if (bundle.containsKey(ARG_LINK_TYPE)) bundle.getString(ARG_LINK_TYPE) else null,
                imageUrl = if (bundle.containsKey(ARG_IMG_URL)) bundle.getString(
                    ARG_IMG_URL
                ) else null
            )
        }
    }
}
