/*
 * Delegates to setMarginsDp, whose four sides run left, top, right, bottom.
 */
package viewutils

import android.view.View
import app.viewutils.setMarginsDp

/** Sets the top and bottom margins to [margin] dp, leaving the left and right margins unchanged. */
fun View.setVerticalMarginDp(margin: Int) {
    setMarginsDp(null, margin, null, margin)
}
