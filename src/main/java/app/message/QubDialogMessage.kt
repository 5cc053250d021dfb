/*
 * A dialog message with title, button, image and text resource ids plus button callbacks; ids
 * default to zero and callbacks do nothing. As a data class, equality compares every property,
 * lambdas included.
 */
package app.message

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.messaging.QubMessageType

data class QubDialogMessage(
    val titleRes: Int = 0,
    val positiveButtonTextRes: Int = 0,
    val negativeButtonTextRes: Int = 0,
    val imageRes: Int = 0,
    override val messageRes: Int = 0,
    val positiveButtonClick: () -> Unit = {},
    val negativeButtonClick: () -> Unit = {}
) : QubMessage(QubMessageType.DIALOG, Status.SUCCESS, messageRes)
