package androidx.compose.runtime.saveable

/**
 * Receiver of Saver.save, so a saver can call a before returning.
 */
interface SaverScope {

    // Tells whether the given value can be saved.
    fun a(value: Any): Boolean
}
