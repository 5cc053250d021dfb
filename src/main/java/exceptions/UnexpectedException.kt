package exceptions

/**
 * Wraps a throwable that no player error mapping knows, keeping it as the cause.
 */
class UnexpectedException(cause: Throwable) : Exception(cause.message, cause)
