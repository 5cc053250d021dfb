/*
 * Names the choice an error dialog offers: nothing, a plain acknowledgment, or a retry.
 */
package com.sydarix.qub.common.media.dto

/**
 * Action offered by the error dialog of an exception.
 */
enum class ExceptionActionEnum {
    NONE,
    OK,
    RETRY
}
