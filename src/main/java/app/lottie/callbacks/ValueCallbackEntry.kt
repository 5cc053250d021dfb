/*
 * Pairs a Lottie key path and property with a per-frame lambda that computes its value.
 */
package app.lottie.callbacks

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ValueCallbackEntry<T>(
    val callback: (com.airbnb.lottie.value.LottieFrameInfo<T>) -> T,
    val keyPath: com.airbnb.lottie.model.KeyPath,
    val value: T,
)
