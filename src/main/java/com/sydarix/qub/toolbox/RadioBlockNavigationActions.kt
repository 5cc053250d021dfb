/*
 * Builds a navigation action that carries a radio block's id, slug, title and picture as Bundle
 * arguments. Callers get it from the companion's create typed as plain NavDirections, and
 * navigation reads actionId and arguments from it.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R

class RadioBlockNavigationActions {

    data class ActionNavigationToRadioBlock(
        private val radioBlockId: String,
        private val radioBlockSlug: String,
        private val radioBlockTitle: String?,
        private val radioBlockPicture: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToRadioBlock

        /**
         * This is a getter, so each read builds a new Bundle. A null title or picture is stored as
         * a null value under its key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("radioBlockId", this.radioBlockId)
            result.putString("radioBlockSlug", this.radioBlockSlug)
            result.putString("radioBlockTitle", this.radioBlockTitle)
            result.putString("radioBlockPicture", this.radioBlockPicture)
            return result
        }

    }

    companion object RadioBlockNavigationFactory {
        /**
         * Returns the NavDirections type, so callers see only h() and i(), not the data class.
         */
        fun create(
            radioBlockId: String,
            radioBlockSlug: String,
            radioBlockTitle: String?,
            radioBlockPicture: String?
        ): NavDirections =
            ActionNavigationToRadioBlock(radioBlockId, radioBlockSlug, radioBlockTitle, radioBlockPicture)
    }
}
