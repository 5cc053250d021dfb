package app.lottie.callbacks

/**
 * Wraps the lambda in a j7.c_2 subclass.
 */
fun <T> createValueCallback(callback: (j7.b_2<T>) -> T) =
    callback.createAdapter()

private fun <T> ((j7.b_2<T>) -> T).createAdapter(): j7.c_2<T> =
    object : j7.c_2<T>() {
        // Forwards straight to the lambda; its result passes through unchanged.
        override fun a(frameInfo: j7.b_2<T>): T =
            this@createAdapter.invoke(frameInfo)
    }
