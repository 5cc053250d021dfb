/*
 * Gives the placeholder image load a receiver form by forwarding to the top-level loadImage
 * overload.
 */
package com.sydarix.qub.toolbox

import android.widget.ImageView

/**
 * Loads [url] into this view with the toolbox transformation, showing [placeholder] meanwhile.
 * A null view does nothing.
 */
fun ImageView?.loadImage(placeholder: Int?, url: String?) {
    loadImage(this, placeholder, url)
}
