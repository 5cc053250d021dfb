package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * T is contravariant, so a continuation accepting a supertype can stand in for one expecting a
 * subtype.
 */
public interface Continuation2<in T> {
    /**
     * The context of this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes with the given [result].
     */
    public fun resumeWith(result: Result<T>)
}
