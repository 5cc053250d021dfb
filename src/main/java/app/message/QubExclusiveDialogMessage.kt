/*
 * A dialog message for an optional content item, flagging whether to go back when permission is
 * denied; the message resource is fixed at zero.
 */
package app.message

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.messaging.QubMessageType

data class QubExclusiveDialogMessage(
    val contentDto: ContentDto?,
    val shouldBackWhenPermissionDenied: Boolean
) :
    QubMessage(QubMessageType.DIALOG, Status.SUCCESS, 0)
