/*
 * Shows the bar only for progress above zero, so zero, negative values and NaN hide it.
 */
package ui.extensions

import android.view.View
import android.widget.ProgressBar

fun ProgressBar.setVisibleIfPositive(progress: Double) {
    visibility = (if (progress > 0) View.VISIBLE else View.GONE)
}
