/*
 * Extensions for Android views: running work after the next global layout, centring a view over a
 * bottom-navigation item, fade and slide animations that toggle visibility, enlarging touch areas,
 * and setting sizes, margins and padding. Every margin setter goes through applyMargins. The size
 * setters write layoutParams fields directly, so the view must already have layout params.
 */
package app.viewutils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netcosports.andjdm.R
import kotlin.math.max
import kotlin.math.min
import ui.extensions.findMenuItemIndex

/**
 * Fires the callback on the first global layout after registration, then unregisters so later
 * layouts don't repeat it.
 */
fun View.whenLayoutFinished(onLayoutFinished: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            onLayoutFinished.invoke()

            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

// Centers this view horizontally above the bottom navigation item with the given menu item id.
fun View.alignToBottomNavItem(bottomNavView: BottomNavigationView, @IdRes menuItemId: Int) {
    val menuItemIndex = bottomNavView.findMenuItemIndex(menuItemId)

    // Item widths are capped at the Material maximum and the group is centred on the display
    // width. For example, with display 1080, max 168 and 5 items: the total is 840, each item 168,
    // the margin 120. Index 2 with a 40px view then gives x = 504 - 84 + 120 - 20 = 520, which is
    // clamped to at least 0.
    val align: () -> Unit = {
        val maxItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width)
        val navigationWidth = resources.displayMetrics.widthPixels
        val allItemsWidth = min(
            navigationWidth,
            maxItemWidth * bottomNavView.menu.size()
        ).toFloat()
        val itemWidth = allItemsWidth / bottomNavView.menu.size()
        val itemMargin = (navigationWidth - allItemsWidth) / 2
        val targetXOffset = itemWidth * (menuItemIndex + 1) - itemWidth / 2 + itemMargin - this.width / 2
        this.x = max(targetXOffset.toInt(), 0).toFloat()
    }

    // Deferred so that this.width is measured; before layout it reads 0.
    whenLayoutFinished(align)
}

fun View.fadeIn(onFadeFinished: (() -> Unit)? = null) {
    // Starts fully transparent but visible. translationY returns to 0, undoing the offset left by
    // hideUpward or hideDownward.
    alpha = 0f
    visibility = View.VISIBLE
    // A view has one shared ViewPropertyAnimator, so this listener replaces any set by an earlier
    // animate() call.
    this.animate()
        .translationY(0f)
        .alpha(1f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.VISIBLE
                onFadeFinished?.invoke()
            }
        })
}

/**
 * Leaves alpha at 0 and the offset in place, then sets GONE so the view frees its layout space
 * before the callback runs.
 */
fun View.animateOutTranslate(
    translationY: Float,
    onAnimationFinished: (() -> Unit)?
) {
    this.animate()
        .translationY(translationY)
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
                onAnimationFinished?.invoke()
            }
        })
}

/**
 * Moves up by exactly its own height; a view 120px tall gets translationY -120.
 */
fun View.hideUpward(onAnimationFinished: (() -> Unit)? = null) {
    animateOutTranslate(-height.toFloat(), onAnimationFinished)
}

fun View.hideDownward(onAnimationFinished: (() -> Unit)?) {
    animateOutTranslate(height.toFloat(), onAnimationFinished)
}

fun View.resetMargins() {
    setMarginsDp(0, 0, 0, 0)
}

/**
 * Scales by display density and truncates. For example, 10dp at density 2.625 gives 26.25,
 * returned as 26.
 */
fun Int.dpToPx(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.resources.displayMetrics
).toInt()

// Enlarges the touchable area of this view through a TouchDelegate set on its parent.
fun View.increaseHitArea(hitPadding: Int? = null) {
    // The default is the spacing dimension truncated to whole pixels. The parent must be a View,
    // or the cast below throws.
    val padding = hitPadding ?: context.resources.getDimension(R.dimen.spacing).toInt()
    (parent as View).let { scrollableView ->
        scrollableView.post {
            val touchableArea = Rect()
            getHitRect(touchableArea)
            touchableArea.top -= padding
            touchableArea.left -= padding
            touchableArea.bottom += padding
            touchableArea.right += padding
            scrollableView.touchDelegate = TouchDelegate(touchableArea, this)
        }
    }
}

fun View.setHeightDp(dp: Int) {
    layoutParams.height = dp.dpToPx(context)
}

fun View.setWrapContentHeight() {
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
}

/**
 * A null argument leaves that side unchanged, and views without MarginLayoutParams are untouched.
 * requestLayout is needed because the fields change in place.
 */
private fun View.applyMargins(
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null,
    convertToPx: Boolean = false
) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        leftMargin?.let { params.leftMargin = if (convertToPx) it.dpToPx(context) else it }
        topMargin?.let { params.topMargin = if (convertToPx) it.dpToPx(context) else it }
        rightMargin?.let { params.rightMargin = if (convertToPx) it.dpToPx(context) else it }
        bottomMargin?.let { params.bottomMargin = if (convertToPx) it.dpToPx(context) else it }
        requestLayout()
    }
}

fun View.setMarginsDp(
    leftMarginDp: Int?,
    topMarginDp: Int?,
    rightMarginDp: Int?,
    bottomMarginDp: Int?
) {
    applyMargins(leftMarginDp, topMarginDp, rightMarginDp, bottomMarginDp, convertToPx = true)
}

fun View.setMarginsPx(
    leftMarginPx: Int? = null,
    topMarginPx: Int? = null,
    rightMarginPx: Int? = null,
    bottomMarginPx: Int? = null
) {
    applyMargins(leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx, convertToPx = false)
}

fun View.setVerticalPadding(topPadding: Int) {
    setPadding(paddingLeft, topPadding, paddingEnd, topPadding)
}

// Sets the left and right margins in dp, leaving the top and bottom margins unchanged.
fun View.setHorizontalMarginsDp(margin: Int) {
    setMarginsDp(margin, null, margin, null)
}

fun View.setVisibleOrGone(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.setMatchParentWidth() {
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
}

fun View.setWrapContentWidth() {
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
}
