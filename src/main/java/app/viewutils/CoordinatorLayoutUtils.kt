package app.viewutils

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/*
Sets the minimumHeight of the given CollapsingToolbarLayout to the height of this CoordinatorLayout
minus minHeightBelowLayout.
*/
fun CoordinatorLayout.setMinHeightBelowLayout(
    collapsingToolbarLayout: CollapsingToolbarLayout,
    minHeightBelowLayout: Int
) {
    // If minHeightBelowLayout exceeds this layout's height, including before layout, the minimum
    // height becomes negative.
    collapsingToolbarLayout.minimumHeight = height - minHeightBelowLayout
}
