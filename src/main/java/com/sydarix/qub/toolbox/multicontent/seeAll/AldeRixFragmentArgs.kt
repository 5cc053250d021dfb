/*
 * Holds the see-all screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * checks keys in a fixed order: slug, title, sourceContentId, owner, mediaType. It throws
 * IllegalArgumentException at the first required key that is missing or holds null. For example, a
 * bundle lacking both slug and title reports only slug.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import android.os.Bundle
import androidx.navigation.NavArgs

data class AldeRixFragmentArgs(
    val slug: String,
    val title: String,
    val owner: String,
    val mediaType: String,
    val sourceContentId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AldeRixFragmentArgs {
            // The class loader is set before any read so stored values are unparceled with this
            // class's loader.
            bundle.setClassLoader(AldeRixFragmentArgs::class.java.classLoader)
                // containsKey separates an absent key, which gives the "missing" message, from a
                // key mapped to null, which gives the "marked as non-null" message.
                val __slug : String?
                if (bundle.containsKey("slug")) {
                    __slug = bundle.getString("slug")
                    if (__slug == null) {
                        throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
                }
                val __title : String?
                if (bundle.containsKey("title")) {
                    __title = bundle.getString("title")
                    if (__title == null) {
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
                // This argument is optional: an absent key and a key holding null both yield null
                // without throwing.
                val __sourceContentId : String?
                if (bundle.containsKey("sourceContentId")) {
                    __sourceContentId = bundle.getString("sourceContentId")
                } else {
                    __sourceContentId = null
                }
                val __owner : String?
                if (bundle.containsKey("owner")) {
                    __owner = bundle.getString("owner")
                    if (__owner == null) {
                        throw IllegalArgumentException("Argument \"owner\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"owner\" is missing and does not have an android:defaultValue")
                }
                val __mediaType : String?
                if (bundle.containsKey("mediaType")) {
                    __mediaType = bundle.getString("mediaType")
                    if (__mediaType == null) {
                        throw IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"mediaType\" is missing and does not have an android:defaultValue")
                }
            // The constructor is positional in declared order (slug, title, owner, mediaType,
            // sourceContentId), which differs from the read order, so arguments must follow the
            // parameter list.
            return AldeRixFragmentArgs(__slug, __title, __owner, __mediaType, __sourceContentId)
        }
    }
}
