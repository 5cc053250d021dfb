/*
 * Wraps a LottieAnimationView in Compose, using the view's tag to remember which asset it last
 * loaded.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Plays the Lottie animation stored in assets under [assetName] (e.g. a card's
 * "shimmer_card1.json" placeholder) in a loop, hosted in a LottieAnimationView.
 */
@Composable
fun QubLottieAnimation(
    assetName: String,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            LottieAnimationView(context).apply {
                // Set once when the view is created; later asset changes keep looping.
                repeatCount = LottieDrawable.INFINITE
            }
        },
        modifier = modifier,
        update = { view ->
            // Only a new asset restarts the animation; recompositions with the same one leave it
            // playing.
            if (view.tag != assetName) {
                // The tag is set before loading, so on the first update the null tag differs from
                // any asset name and playback starts.
                view.tag = assetName
                view.setAnimation(assetName)
                view.playAnimation()
            }
        },
    )
}
