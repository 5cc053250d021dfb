/*
 * Animates the view to the given translationY and alpha over the given duration, then calls the
 * callback when the animator reports its end.
 */
package ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

// Animate View to the given translationY + alpha, then call onAnimationEnd
fun View.animateTranslationAndAlpha(
    fromYPosition: Float,
    fromAlpha: Float,
    duration: Long,
    onAnimationEnd: () -> Unit
) {
    // The animation starts from the view's current values, and the arguments named "from" are the
    // end values.
    this.animate()
        .translationY(fromYPosition)
        .alpha(fromAlpha)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd()
            }
        }).start()
}
