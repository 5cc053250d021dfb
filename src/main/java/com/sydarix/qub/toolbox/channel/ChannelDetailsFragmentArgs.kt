/*
 * Carries the one required navigation argument, slug, and rebuilds it from a Bundle. Equality,
 * hash code and text form depend only on slug.
 */
package com.sydarix.qub.toolbox.channel

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelDetailsFragmentArgs(
  val slug: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelDetailsFragmentArgs) return false
    if (this.slug != other.slug) return false
    return true
  }

  override fun hashCode(): Int {
    var result = slug.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChannelDetailsFragmentArgs(slug=$slug)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChannelDetailsFragmentArgs {
      // Setting the class loader before reading the bundle lets it unparcel its contents with this
      // class's loader.
      bundle.setClassLoader(
          ChannelDetailsFragmentArgs::class.java
              .classLoader
      )
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      return ChannelDetailsFragmentArgs(__slug)
    }
  }
}
