/*
 * An Exception that only carries another throwable as its cause.
 */
package app.exception

class WrappedException(cause: Throwable) : Exception(cause)
