/*
 * Builds typed navigation arguments from a Bundle. fromBundle needs owner, mediaTypes and title,
 * and throws IllegalArgumentException when any of them is missing or null. downloadsOnly is
 * optional and defaults to false.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import java.io.Serializable

/**
 * As a data class with an Array property, equals and hashCode compare mediaTypes by reference, not
 * by content.
 */
data class LibrarySeeAllFragmentArgs(
    val owner: ContentOwnerEnum,
    val mediaTypes: Array<String>,
    val title: String,
    val downloadsOnly: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibrarySeeAllFragmentArgs {
            // Lets the bundle resolve this module's classes when it deserializes owner.
            bundle.setClassLoader(LibrarySeeAllFragmentArgs::class.java.classLoader)
            val __owner : ContentOwnerEnum?
            if (bundle.containsKey("owner")) {
                // Any Kotlin enum passes the Serializable check, because java.lang.Enum implements
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ContentOwnerEnum::class.java) ||
                    Serializable::class.java.isAssignableFrom(ContentOwnerEnum::class.java)) {
                    // A value stored under "owner" with another type fails this cast with a
                    // ClassCastException.
                    __owner = bundle.get("owner") as ContentOwnerEnum?
                } else {
                    throw UnsupportedOperationException(ContentOwnerEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__owner == null) {
                    throw IllegalArgumentException("Argument \"owner\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"owner\" is missing and does not have an android:defaultValue")
            }
            val __mediaTypes : Array<String>?
            if (bundle.containsKey("mediaTypes")) {
                __mediaTypes = bundle.getStringArray("mediaTypes")
                if (__mediaTypes == null) {
                    throw IllegalArgumentException("Argument \"mediaTypes\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaTypes\" is missing and does not have an android:defaultValue")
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
            // A missing key and a stored false both give false.
            val __downloadsOnly : Boolean = bundle.containsKey("downloadsOnly") && bundle.getBoolean("downloadsOnly")

            return LibrarySeeAllFragmentArgs(
                owner = __owner, mediaTypes = __mediaTypes, title = __title, downloadsOnly = __downloadsOnly)

        }
    }
}
