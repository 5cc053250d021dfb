/*
 * Image, blur flag, button label and slug for a header card.
 */
package app.sections

import androidx.annotation.DrawableRes

class HeaderTwoData(
    val imageUrl: String,
    val displayBlurryImage: Boolean,
    private val referenceId: String,
    val slug: String,
    val buttonLabel: String,
    @DrawableRes val placeholderImage: Int
)
