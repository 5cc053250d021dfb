/*
 * Adapts a plain Kotlin lambda to Lottie's abstract LottieValueCallback, so entries can hold
 * ordinary functions.
 */
package app.lottie.callbacks

/**
 * Wraps the lambda in a com.airbnb.lottie.value.LottieValueCallback subclass.
 */
fun <T> createValueCallback(callback: (com.airbnb.lottie.value.LottieFrameInfo<T>) -> T) =
    callback.createAdapter()

private fun <T> ((com.airbnb.lottie.value.LottieFrameInfo<T>) -> T).createAdapter(): com.airbnb.lottie.value.LottieValueCallback<T> =
    object : com.airbnb.lottie.value.LottieValueCallback<T>() {
        // Lottie calls getValue with the frame info, and the lambda's return value becomes the
        // property's value.
        override fun getValue(frameInfo: com.airbnb.lottie.value.LottieFrameInfo<T>): T =
            this@createAdapter.invoke(frameInfo)
    }
