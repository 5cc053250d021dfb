/*
 * Builds a Saver from a save lambda and a restore lambda; one shared pass-through saver backs
 * autoSaver.
 */
package androidx.compose.runtime.saveable

private val a_5 = a<Any, Any>(
    saveFunction = { _, value -> value },
    restoreFunction = { it }
)

fun <Original, Saveable : Any> a(
    saveFunction: (SaverScope, Original) -> Saveable?,
    restoreFunction: (Saveable) -> Original?
) = object : Saver<Original, Saveable> {

    override fun SaverScope.save(value: Original) = saveFunction(this, value)

    override fun restore(value: Saveable): Original? = restoreFunction(value)
}

/**
 * The unchecked cast holds because the shared saver returns every value unchanged, whatever its
 * type.
 */
fun <T> autoSaver(): Saver<T, Any> = a_5 as Saver<T, Any>
