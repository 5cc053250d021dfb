package com.sydarix.qub.toolbox

import android.os.Bundle
import c5.x_2
import com.netcosports.andjdm.R

class RadioBlockNavigationActions {

    data class ActionNavigationToRadioBlock(
        private val radioBlockId: String,
        private val radioBlockSlug: String,
        private val radioBlockTitle: String?,
        private val radioBlockPicture: String?
    ) : x_2 {
        /**
         * Fixed per instance; i() always returns this resource id.
         */
        private val actionId: Int = R.id.actionNavigationToRadioBlock

        override fun h(): Bundle {
            val result = Bundle()
            result.putString("radioBlockId", this.radioBlockId)
            result.putString("radioBlockSlug", this.radioBlockSlug)
            // Title and picture may be null; the key is still written and holds null.
            result.putString("radioBlockTitle", this.radioBlockTitle)
            result.putString("radioBlockPicture", this.radioBlockPicture)
            return result
        }

        override fun i(): Int = actionId
    }

    companion object RadioBlockNavigationFactory {
        /**
         * Returns the x_2 type, so callers see only h() and i(), not the data class.
         */
        fun create(
            radioBlockId: String,
            radioBlockSlug: String,
            radioBlockTitle: String?,
            radioBlockPicture: String?
        ): x_2 =
            ActionNavigationToRadioBlock(radioBlockId, radioBlockSlug, radioBlockTitle, radioBlockPicture)
    }
}
