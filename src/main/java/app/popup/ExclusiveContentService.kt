/*
 * Contract for locked-content handling: build the lock dialog, tell whether content needs a
 * permission, or post a permission request to the message bus, which by default asks to navigate
 * back when permission is denied.
 */
package app.popup

import android.content.Context
import app.dialog.ContentDialogListener
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ExclusiveContentService {
    fun createDialog(
        context: Context?,
        contentDto: ContentDto?,
        shouldBackWhenPermissionDenied: Boolean,
        exclusiveContentDialogListener: ContentDialogListener
    ): ExclusiveContentDialogFragment?

    fun requiresPermission(contentDto: ContentDto?): Boolean
    suspend fun sendPermissionMessage(
        contentDto: ContentDto?,
        shouldBackWhenPermissionDenied: Boolean = true
    )
}
