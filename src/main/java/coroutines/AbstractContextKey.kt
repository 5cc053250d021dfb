package coroutines

import kotlin.coroutines.CoroutineContext

public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {

    /**
     * The root key: when [baseKey] is itself an [AbstractCoroutineContextKey], its root key is used instead.
     */
    private val topKey: CoroutineContext.Key<*> =
        if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.topKey else baseKey

    /**
     * This matches this key itself or the root key, so a lookup by a base key also finds elements
     * under derived keys.
     */
    public fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || topKey === key
    public fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
