/*
 * Shows a view as a transient banner: it slides up from one of its own heights below over 500 ms,
 * becomes visible, and a coroutine in the given scope hides it after five seconds.
 */
package com.sydarix.qub.toolbox

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun showCustomSnackBar(lifecycleScope: CoroutineScope, root: View?) {
    root?.apply {
        startAnimation(slideInAnimation())
        visibility = View.VISIBLE
        // Cancelling the scope before the delay ends leaves the view visible.
        lifecycleScope.hideSnackbarAfterDelay(root)
    }
}

private fun slideInAnimation(): Animation {
    return TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f,
        Animation.RELATIVE_TO_SELF, 0f
    ).apply {
        duration = 500
    }
}

private fun CoroutineScope.hideSnackbarAfterDelay(root: View) {
    launch {
        delay(5000)
        root.visibility = View.GONE
    }
}
