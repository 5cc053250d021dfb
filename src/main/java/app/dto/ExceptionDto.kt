package app.dto

import com.sydarix.qub.common.media.dto.ExceptionActionEnum

/**
 * DTO for an exception
 *
 * @property cause Cause of the error
 * @property errorCode Error code for the wrapper if exist
 * @property errorMessageResId Error message
 * @property dialogAction Dialog to display when the error is shown
 */
data class ExceptionDto(
    val cause: Exception,
    val errorCode: Int,
    val errorMessageResId: Int,
    val dialogAction: ExceptionActionEnum,
    val shouldDisplayDialog: Boolean
)
