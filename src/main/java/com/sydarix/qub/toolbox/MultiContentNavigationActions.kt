/*
 * Builds the NavDirections for the AldeRix destination, which carries slug, title, owner, media
 * type and an optional source content id as Bundle strings. In the factory sourceContentId
 * defaults to null. equals and hashCode cover all five fields.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import com.netcosports.andjdm.R
import androidx.navigation.NavDirections as AnalyticsTracker

class MultiContentNavigationActions {
  companion object Factory {

    fun create(
      slug: String,
      title: String,
      owner: String,
      mediaType: String,
      sourceContentId: String? = null
    ): AnalyticsTracker {
      return AldeRixAction(
        slug = slug,
        title = title,
        owner = owner,
        mediaType = mediaType,
        sourceContentId = sourceContentId
      )
    }
  }

  class AldeRixAction(
    private val slug: String,
    private val title: String,
    private val owner: String,
    private val mediaType: String,
    private val sourceContentId: String?
  ) : AnalyticsTracker {
    /**
     * The destination action id comes from R, and the Bundle below travels with it.
     */
    override val actionId: Int = R.id.actionNavigationToAldeRix

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("slug", this.slug)
      result.putString("title", this.title)
      // A null id is still stored, so the key is present with a null value.
      result.putString("sourceContentId", this.sourceContentId)
      result.putString("owner", this.owner)
      result.putString("mediaType", this.mediaType)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AldeRixAction) return false
      if (this.slug != other.slug) return false
      if (this.title != other.title) return false
      if (this.owner != other.owner) return false
      if (this.mediaType != other.mediaType) return false
      if (this.sourceContentId != other.sourceContentId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = slug.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + owner.hashCode()
      result = 31 * result + mediaType.hashCode()
      // A null id adds 0 to the hash, which matches the null-safe comparison in equals.
      result = 31 * result + (sourceContentId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "ActionNavigationToAldeRix(slug=$slug, title=$title, owner=$owner, mediaType=$mediaType, sourceContentId=$sourceContentId)"
  }
}
