/*
 * Adds the configured content to the user's library, or for guests shows a restriction dialog
 * whose icon and message come from the content's item details. Signed-in users get an analytics
 * event first. The access check then runs in the caller's coroutine scope, and its result is shown
 * with the content-specific add-to-library message.
 */
package app.moremenu.command

import tracking.AnalyticsEventService
import app.carousel.items.ContentInfoDetails
import app.connection3.GuestRestrictionDisplay
import app.message.MessageBus
import app.multicontent.toContentItem
import app.network.api.ContentAccessApi
import app.session.SessionApi
import com.sydarix.qub.common.media.dto.FeedDto
import kotlinx.coroutines.launch

class AddToLibraryCommand(
        private val addToLibraryUseCase: ContentAccessApi,
        private val analyticsEventService: AnalyticsEventService,
        private val messagingService: MessageBus,
        private val authenticationService: SessionApi,
        private val guestRestrictionDialogService: GuestRestrictionDisplay) : Command {

    override fun execute(commandConfiguration: CommandConfiguration) {
        if(authenticationService.isGuest()) {
            commandConfiguration.fragmentManager?.let { fragmentManager ->
                val contentItem = commandConfiguration.contentDto.toContentItem() as? ContentInfoDetails
                // When the content does not map to ContentInfoDetails, 0 is passed for both the
                // icon and the message resources.
                guestRestrictionDialogService.show(
                    contentItem?.iconResource ?: 0,
                    contentItem?.guestRestrictionMessage ?: 0,
                    fragmentManager)
            }
        } else {
            addToLibrary(commandConfiguration)
        }
    }

    private fun addToLibrary(commandConfiguration: CommandConfiguration) {
        // Tracking fires before the coroutine is launched, so the event is recorded whatever the
        // access check later returns.
        trackContent(commandConfiguration)
        commandConfiguration.coroutineScope.launch {
            val success = addToLibraryUseCase.checkContentAccess(commandConfiguration.contentDto)
            val libraryMessageRes = (commandConfiguration.contentDto.toContentItem() as? ContentInfoDetails)?.addToLibraryMessage ?: 0
            showResult(messagingService,
                    libraryMessageRes,
                    success)
        }
    }

    private fun trackContent(commandConfiguration: CommandConfiguration) {
        commandConfiguration.contentDto.run {
            // Feeds are tracked as following a source; any other content is tracked as a favorite.
            if (this is FeedDto) {
                analyticsEventService.onFollowSource(this)
            } else {
                analyticsEventService.onAddToFavorite(this)
            }
        }
    }
}
