/*
 * Contract for filling a host FrameLayout with an ad for one list position, given the ad unit,
 * sizes, targeting context and the header TextView shown with it.
 */
package ads2

import advertisement.PositionResolver
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

interface AdViewLoader {
    fun load(
        adContext: Map<String, String>,
        adUnit: String,
        adSizes: List<String>,
        position: Int,
        rootParentHashCode: Int,
        advertisementPositionResolver: PositionResolver,
        adViewLayout: FrameLayout,
        adViewTopTextView: TextView,
        context: Context
    )
}
