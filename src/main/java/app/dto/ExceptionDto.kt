package app.dto

import com.sydarix.qub.common.media.dto.ExceptionActionEnum

/**
 * DTO for an exception
 *
 * @property exception Cause of the error
 * @property code Error code for the wrapper if exist
 * @property errorResource Error message
 * @property exceptionAction Dialog to display when the error is shown
 */
data class ExceptionDto(
    val exception: Exception,
    val code: Int,
    val errorResource: Int,
    val exceptionAction: ExceptionActionEnum,
    val alertError: Boolean
) {
    fun getErrorCode(): Int = code

    fun getErrorMessageResId(): Int = errorResource

    fun getDialogAction(): ExceptionActionEnum = exceptionAction

    /** Whether the error is shown to the user in the player's error view. */
    val isShouldDisplayDialog: Boolean
        get() = alertError
}
