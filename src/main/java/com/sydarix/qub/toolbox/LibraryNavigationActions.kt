/*
 * Builds the NavDirections for the library see-all destination, putting owner, media types, title
 * and a downloads flag into a Bundle under fixed keys. The factory maps its parameters onto these
 * arguments, and preserveAccessBackNavigation becomes downloadsOnly. hashCode and toString treat
 * the media-type array by content.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import androidx.navigation.NavDirections as AnalyticsTracker
import java.io.Serializable

class LibraryNavigationActions {
  companion object Factory {

    fun create(contentOwner: ContentOwnerEnum, typologies: Array<String>, initialTitle: String, preserveAccessBackNavigation: Boolean): AnalyticsTracker {
      return SeeAllLibraryAction(
        owner = contentOwner,
        mediaTypes = typologies,
        title = initialTitle,
        downloadsOnly = preserveAccessBackNavigation
      )
    }
  }

  class SeeAllLibraryAction(
    private val owner: ContentOwnerEnum,
    private val mediaTypes: Array<String>,
    private val title: String,
    private val downloadsOnly: Boolean
  ) : AnalyticsTracker {
    override val actionId: Int = R.id.actionNavigationToLibrarySeeAll

    override val arguments: Bundle get() {
      val result = Bundle()
      // The owner is stored as Parcelable when its class implements it, and otherwise as
      // Serializable. A Kotlin enum is Serializable through java.lang.Enum, so it takes the second
      // branch unless it implements Parcelable.
      if (Parcelable::class.java.isAssignableFrom(ContentOwnerEnum::class.java)) {
        result.putParcelable("owner", this.owner as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContentOwnerEnum::class.java)) {
        result.putSerializable("owner", this.owner as Serializable)
      } else {
        // Reached only when the type implements neither, and thrown on every read of arguments.
        throw java.lang.UnsupportedOperationException(ContentOwnerEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putStringArray("mediaTypes", this.mediaTypes)
      result.putString("title", this.title)
      result.putBoolean("downloadsOnly", this.downloadsOnly)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SeeAllLibraryAction) return false
      if (this.owner != other.owner) return false
      if (this.mediaTypes != other.mediaTypes) return false
      if (this.title != other.title) return false
      if (this.downloadsOnly != other.downloadsOnly) return false
      return true
    }

    override fun hashCode(): Int {
      var result = owner.hashCode()
      // contentHashCode hashes the elements, so arrayOf("a") and a separate arrayOf("a") give the
      // same value.
      result = 31 * result + mediaTypes.contentHashCode()
      result = 31 * result + title.hashCode()
      // The flag adds 1 or 0, folded in with the usual 31 multiplier.
      result = 31 * result + (if (downloadsOnly) 1 else 0)
      return result
    }

    override fun toString(): String =
      "ActionNavigationToLibrarySeeAll(owner=$owner, mediaTypes=${mediaTypes.contentToString()}, title=$title, downloadsOnly=$downloadsOnly)"
  }
}
