/*
 * Image URL, description text and placeholder drawable for a header.
 */
package app.sections

import androidx.annotation.DrawableRes

class HeaderThreeData(
    val imageUrl: String,
    val description: String,
    @DrawableRes val placeholderImage: Int
)
