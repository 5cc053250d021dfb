/*
 * Extension that applies a text appearance style resource to a TextView through TextViewCompat.
 */
@file:JvmName("TextViewExtensionsKt")

package app.view.text

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

fun TextView.applyTextAppearance(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}
