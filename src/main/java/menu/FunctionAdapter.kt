package menu

import kotlin.jvm.internal.FunctionAdapter as KotlinFunctionAdapter

/**
 * Wraps [function] as an `f5.d_2.b_2` whose equality and hash code follow the wrapped function.
 */
class FunctionAdapter(private val function: () -> Any?) :
    f5.d_2.b_2, KotlinFunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Only adapters implementing both interfaces over an equal function compare equal, which keeps
     * this consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is f5.d_2.b_2 && other is KotlinFunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
