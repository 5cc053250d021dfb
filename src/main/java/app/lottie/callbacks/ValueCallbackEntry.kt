package app.lottie.callbacks

import androidx.compose.runtime.internal.StabilityInferred

/**
 * callback must return a T, the same type as value.
 */
@StabilityInferred(parameters = 0)
class ValueCallbackEntry<T>(
    val callback: (j7.b_2<T>) -> T,
    val keyPath: h7.d_2,
    val value: T,
)
