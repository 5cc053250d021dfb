@file:JvmName("TextViewExtensionsKt")

package app.view.text

import android.widget.TextView
import j.e1_2
import n7.c_2

/**
 * Applies style through a c_2 wrapper built around this TextView.
 */
fun TextView.applyTextAppearance(@e1_2 style: Int) {
    g.a_2(c_2(this)).a(style)
}
