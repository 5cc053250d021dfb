/*
 * Gives the description dialog readable property names for DetailBinding's generic fields. Each
 * extension getter just returns its mapped field, so nothing is looked up, cached or stored here.
 */
package description

import android.widget.ImageView
import android.widget.TextView
import ui.binding.DetailBinding

// The description dialog's names for the views of DetailBinding (layout/fragment_description),
// which holds them in the layout's alphabetical id order under generic field names.

val DetailBinding.castNameTextView: TextView get() = titleText

val DetailBinding.castTitleTextView: TextView get() = subtitleText

val DetailBinding.descriptionTextView: TextView get() = priceText

val DetailBinding.directorNameTextView: TextView get() = dateText

val DetailBinding.directorTitleTextView: TextView get() = timeText

val DetailBinding.imageView: ImageView get() = iconImage

val DetailBinding.titleTextView: TextView get() = badgeText
