/*
 * Base class for context elements that receive their key at construction.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

public abstract class AbstractCoroutineContextElement(public override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
