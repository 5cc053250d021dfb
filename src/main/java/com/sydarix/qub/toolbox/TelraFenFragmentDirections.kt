/*
 * Builds the navigation directions to the TelraFen screen by packing a slug and a title into an
 * argument bundle under one action id. The create factory turns null inputs into empty strings and
 * then delegates to actionToTelraFen.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import com.netcosports.andjdm.R
import androidx.navigation.NavDirections as AnalyticsTracker
import markers.ContentScreenMarker

@ContentScreenMarker
class TelraFenFragmentDirections private constructor() {
    data class ActionNavigationToTelraFen(
        val slug: String,
        val telraFenTitle: String,
    ) : AnalyticsTracker {
        override val actionId: Int = R.id.actionNavigationToTelraFen

        /**
         * Each read builds a fresh Bundle. Both keys are always set and never null, because the
         * fields are non-null Strings.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("slug", slug)
            result.putString("telraFenTitle", telraFenTitle)
            return result
        }
    }

    companion object {
        fun actionToTelraFen(slug: String, telraFenTitle: String): AnalyticsTracker = ActionNavigationToTelraFen(slug = slug, telraFenTitle = telraFenTitle)

        /**
         * The name the cards and deep links use; a null slug or title is passed on as empty.
         */
        fun create(slug: String?, telraFenTitle: String?): AnalyticsTracker =
            actionToTelraFen(slug.orEmpty(), telraFenTitle.orEmpty())
    }
}
