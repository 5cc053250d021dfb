/*
 * Builds the search see-all arguments from a navigation Bundle. Each of the three string keys must
 * be present and non-null, or parsing stops with an IllegalArgumentException. The error message
 * says which of the two cases failed. A value passes only if both checks succeed, and the three
 * are read in a fixed order: query, then category, then title.
 */
package com.sydarix.qub.toolbox.search.seeAll

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchSeeAllFragmentArgs(
  val query: String,
  val category: String,
  val title: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchSeeAllFragmentArgs {
      // The bundle's class loader is set to this class's loader before any values are read from
      // it.
      bundle.classLoader = SearchSeeAllFragmentArgs::class.java.classLoader
      // containsKey separates a missing key from a key stored with a null value, so each case gets
      // its own error message.
      val __query : String?
      if (bundle.containsKey("query")) {
        __query = bundle.getString("query")
        if (__query == null) {
          throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
      }
      val __category : String?
      if (bundle.containsKey("category")) {
        __category = bundle.getString("category")
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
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
      return SearchSeeAllFragmentArgs(__query, __category, __title)
    }
  }
}
