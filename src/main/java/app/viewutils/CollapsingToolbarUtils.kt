package app.viewutils

import com.google.android.material.appbar.CollapsingToolbarLayout

/*
Sets the layout height of the CollapsingToolbarLayout to the sum of the heights of its child views.
*/
fun CollapsingToolbarLayout.fitHeightToChildren() {
    // Uses laid-out heights, so before the first layout every child counts as zero.
    var totalHeight = 0
    for (i in 0 until childCount) {
        totalHeight += getChildAt(i).height
    }
    layoutParams.height = totalHeight
}
