/*
 * Builds and wires the lock dialog shown for content the user may not access, and decides whether
 * such content needs one. createDialog first fills in default permission details for the current
 * device type when none exist, then builds the fragment from those details and attaches a listener
 * for its buttons. Each button dismisses the dialog, may call the caller's onDismiss to navigate
 * back, then passes the matching link to onResult. requiresPermission asks the permission service
 * about the content's groups, and sendPermissionMessage posts a request on the message bus without
 * building a dialog here.
 */
package app.popup

import android.content.Context
import android.net.Uri
import app.session.SessionApi as AuthenticationService
import app.config.ConfigProvider
import app.dialog.ContentDialogListener
import app.message.QubExclusiveDialogMessage as ExclusiveDialogMessage
import app.message.MessageBus as MessagingService
import app.permission2.PermissionGroupChecker as PermissionService
import app.util.letIfNotBlank
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.imageFormatFor
import deeplink.DeepLinkController
import app.device.info.DeviceInfo as AppHelper
import ui.extensions.dismissDialog

/**
 * [ExclusiveContentManager] is responsible for creating and
 * managing the [ExclusiveContentDialogFragment] shown for locked content.
 */
open class ExclusiveContentManager(
    private val appHelper: AppHelper,
    private val configService: ConfigProvider,
    private val permissionService: PermissionService,
    private val messagingService: MessagingService,
    private val authenticationService: AuthenticationService
) : ExclusiveContentService {

    override fun createDialog(
        context: Context?,
        contentDto: ContentDto?,
        shouldBackWhenPermissionDenied: Boolean,
        exclusiveContentDialogListener: ContentDialogListener
    ): ExclusiveContentDialogFragment? {
        // Adds default details first so buildPermissionDialog finds an entry for this device; a
        // null contentDto skips both steps and yields null.
        if (contentDto?.currentPermissionDetails(appHelper.getDeviceType()) == null)
            contentDto?.ensurePermissionInfo(context)
        return buildPermissionDialog(contentDto, shouldBackWhenPermissionDenied, exclusiveContentDialogListener)
    }

    /**
     * False for null content or teaser mode; otherwise true only when the permission-group check
     * fails.
     */
    override fun requiresPermission(contentDto: ContentDto?): Boolean =
        contentDto != null && !contentDto.teaserMode && !checkPermissionGroups(contentDto.permissionGroups)

    override suspend fun sendPermissionMessage(
        contentDto: ContentDto?,
        shouldBackWhenPermissionDenied: Boolean
    ) {
        // Hands the content and the back flag to the message bus; no dialog is built in this
        // method.
        messagingService.sendMessage(ExclusiveDialogMessage(contentDto, shouldBackWhenPermissionDenied))
    }

    private fun buildPermissionDialog(
        contentDto: ContentDto?,
        shouldBackWhenPermissionDenied: Boolean,
        listener: ContentDialogListener,
    ): ExclusiveContentDialogFragment? =
        contentDto?.currentPermissionDetails(appHelper.getDeviceType())?.let { permissionDetails ->
            buildDialog(
                shouldBackWhenPermissionDenied,
                permissionDetails
            ).apply {
                // Every handler dismisses first, then may call onDismiss, then forwards its link;
                // a null or blank link forwards nothing.
                setListener(object : ExclusiveContentListener {
                    override fun onUnlock() {
                        dismissDialog()
                        navigateBackIfNeeded(listener, shouldNavigateBack(shouldBackWhenPermissionDenied, permissionDetails.unlockLink))
                        permissionDetails.unlockLink.openLink(listener)
                    }

                    override fun onBack() {
                        dismissDialog()
                        navigateBackIfNeeded(listener, shouldNavigateBack(shouldBackWhenPermissionDenied, permissionDetails.userStatusMessageLink))
                        permissionDetails.userStatusMessageLink.openLink(listener)
                    }

                    // Close navigates back whenever the flag is set, without checking any link.
                    override fun onClose() {
                        dismissDialog()
                        navigateBackIfNeeded(listener, shouldBackWhenPermissionDenied)
                        permissionDetails.helpLink.openLink(listener)
                    }

                    override fun onHelp() {
                        dismissDialog()
                        navigateBackIfNeeded(listener, shouldNavigateBack(shouldBackWhenPermissionDenied, permissionDetails.helpLink))
                        permissionDetails.helpLink.openLink(listener)
                    }

                    override fun onUserStatus() {
                        dismissDialog()
                        navigateBackIfNeeded(listener, shouldNavigateBack(shouldBackWhenPermissionDenied, permissionDetails.userStatusMessageLink))
                        permissionDetails.userStatusMessageLink.openLink(listener)
                    }
                })
            }
        }

    /**
     * Navigating back is reported to the caller as onDismiss; nothing happens when the flag is
     * false.
     */
    private fun navigateBackIfNeeded(listener: ContentDialogListener, shouldNavigateBack: Boolean) {
        if (shouldNavigateBack) {
            listener.onDismiss()
        }
    }

    /**
     * Ensure the permission information for the content with id [ContentDto.permissionId] for
     * the current device type is set so that the content is locked with the default title.
     */
    private fun ContentDto.ensurePermissionInfo(context: Context?) {
        // Missing or blank ids become DEFAULT so the map entry below has a key.
        if (permissionId.isNullOrBlank())
            permissionId = "DEFAULT"

        // Works on copies of the outer and inner maps and assigns the result back at the end, so
        // entries for other ids and other device types are kept; only the current device's entry
        // is replaced.
        val permissionInformationMap =
            this.permissionInformationMap?.toMutableMap() ?: mutableMapOf()

        // The lock title comes from a string resource; with a null context it is null.
        val default = PermissionDetailsDto(context?.getString(R.string.exclusivity_default_lock_title))

        val permissionInformationDeviceMap =
            permissionInformationMap[permissionId ?: ""]?.toMutableMap() ?: mutableMapOf()

        // Example: with a null id and an empty map, the result maps DEFAULT to a one-entry map
        // from this device type's value to the default details.
        permissionInformationDeviceMap[appHelper.getDeviceType().value] = default
        permissionInformationMap[permissionId ?: ""] = permissionInformationDeviceMap

        this.permissionInformationMap = permissionInformationMap
    }

    /**
     * Open so subclasses can change how the fragment is created; the listener is attached
     * afterwards by buildPermissionDialog.
     */
    open fun buildDialog(
        shouldBackWhenPermissionDenied: Boolean,
        dto: PermissionDetailsDto
    ): ExclusiveContentDialogFragment =
        with(dto) {
            ExclusiveContentDialogFragment.create(
                configService.logoConfig.baseUrl,
                lockImage,
                imageFormatFor(appHelper.getFamilyType()),
                lockTitle,
                lockMessage,
                unlockMessage,
                userStatusText,
                userStatusMessage,
                helpMessage,
                shouldBackWhenPermissionDenied,
                authenticationService.isGuest()
            )
        }

    /**
     * Back only if the flag is set and the link is missing or not a local deep link. Example: flag
     * true with a web link gives true, flag true with a local deep link gives false, and flag
     * false always gives false.
     */
    private fun shouldNavigateBack(shouldBackWhenPermissionDenied: Boolean, url: String?) =
        shouldBackWhenPermissionDenied &&
                (url == null || !DeepLinkController.isLocalLink(Uri.parse(url)))

    companion object

    private fun checkPermissionGroups(permissionGroups: List<String>) =
        permissionService.checkPermissionGroups(permissionGroups)
}

/**
 * Only non-null, non-blank links reach onResult.
 */
private fun String?.openLink(listener: ContentDialogListener) {
    this?.letIfNotBlank { s: String ->
        listener.onResult(s)
    }
}
