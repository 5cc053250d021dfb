/*
 * Adds a content item's source to the user's library, or shows a guest restriction dialog instead
 * when the session is a guest. For a signed-in user, the source reference is converted to a
 * content DTO and a follow-source analytics event is sent. The access check then runs in the
 * caller's coroutine scope, and a success or failure snackbar is shown afterwards.
 */
package app.moremenu.command

import tracking.AnalyticsEventService
import app.connection3.GuestRestrictionDisplay
import app.dto.toContentDto
import app.message.MessageBus
import app.network.api.ContentAccessApi
import app.session.SessionApi
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.launch

class AddSourceToLibraryCommand(
        private val addToLibraryUseCase: ContentAccessApi,
        private val analyticsEventService: AnalyticsEventService,
        private val messagingService: MessageBus,
        private val authenticationService: SessionApi,
        private val guestRestrictionDialogService: GuestRestrictionDisplay) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {
        if(authenticationService.isGuest()) {
            // Without a fragment manager the guest dialog cannot be shown, so nothing happens.
            commandConfiguration.fragmentManager?.let { fragmentManager ->
                guestRestrictionDialogService.show(
                        R.drawable.ic_source,
                        R.string.guest_restriction_source_message,
                        fragmentManager
                )
            }
        } else {
            addSourceToLibrary(commandConfiguration)
        }
    }

    private fun addSourceToLibrary(commandConfiguration: CommandConfiguration) {
        // If the content has no source reference, or the conversion yields null, the command does
        // nothing and sends no tracking event.
        commandConfiguration.contentDto.sourceReference?.toContentDto()?.let {
            trackContent(it)
            commandConfiguration.coroutineScope.launch {
                val success = addToLibraryUseCase.checkContentAccess(it)
                showResult(messagingService,
                        R.string.snackbar_success_add_feed_to_library,
                        success)
            }
        }
    }

    private fun trackContent(contentDto: ContentDto) {
        analyticsEventService.onFollowSource(contentDto)
    }
}
