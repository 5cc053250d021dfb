/*
 * CommonResult.success and of set SUCCESS; the error factories set ERROR.
 */
package com.sydarix.qub.common

/**
 * Outcome of a [CommonResult].
 */
enum class Status {
    SUCCESS,
    ERROR
}
