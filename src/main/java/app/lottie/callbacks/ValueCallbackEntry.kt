package app.lottie.callbacks

import h1.p_2

/**
 * callback must return a T, the same type as value.
 */
@p_2
class ValueCallbackEntry<T>(
    val callback: (j7.b_2<T>) -> T,
    val keyPath: h7.d_2,
    val value: T,
)
