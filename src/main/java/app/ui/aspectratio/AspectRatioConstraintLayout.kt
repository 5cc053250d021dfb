/*
 * ConstraintLayout that also holds an optional aspect-ratio identifier, null by default, for
 * whoever sizes or reads it.
 */
package app.ui.aspectratio

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier

class AspectRatioConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var imageAspectRatio: AspectRatioIdentifier? = null
}
