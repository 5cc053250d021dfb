/*
 * Generic holder that pairs a Status with optional data or an exception, built through the
 * companion factories. Since T is declared out, a CommonResult<String> can be passed where a
 * CommonResult<Any?> is expected.
 */
package com.sydarix.qub.common

/**
 * Result of a data call: a [status], the [data] on success and the [exception] on failure.
 */
data class CommonResult<out T>(
    val status: Status,
    val data: T?,
    val exception: Exception? = null
) {
    /**
     * success and of build identical results; error, failure and errorResult all give an ERROR
     * result whose data is null.
     */
    companion object {
        /** A successful result holding [data]. */
        fun <T> success(data: T?): CommonResult<T> = CommonResult(Status.SUCCESS, data, null)

        /** A successful result holding [data], which may be null (nothing found). */
        fun <T> of(data: T?): CommonResult<T> = CommonResult(Status.SUCCESS, data, null)

        /** A failed result carrying [exception]. */
        fun <T> error(exception: Exception? = null): CommonResult<T> =
            CommonResult(Status.ERROR, null, exception)

        /** Same as [error]. */
        fun <T> failure(exception: Exception? = null): CommonResult<T> = error(exception)

        /** A failed result without an exception. */
        fun <T> errorResult(): CommonResult<T> = error()
    }
}
