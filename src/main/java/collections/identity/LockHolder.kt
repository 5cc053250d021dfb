/*
 * Provides a helper that always throws UnsupportedOperationException, typed as Nothing.
 */
package collections.identity

private val lock = Any()

fun unsupported(): Nothing {
    throw UnsupportedOperationException()
}
