/*
 * A plain ConstraintLayout that also carries the aspect ratio chosen for its image, which the
 * holder reads when laying the card out.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier

/**
 * Root layout of the eleven card. [imageAspectRatio] is the ratio its image was given; null
 * lets the holder square the image on wide cards.
 */
class CardElevenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Starts null on each new view.
     */
    var imageAspectRatio: AspectRatioIdentifier? = null
}
