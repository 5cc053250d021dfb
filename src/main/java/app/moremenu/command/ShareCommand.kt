/*
 * Forwards the configuration's content object to the injected ContentListener's onContent; execute
 * does nothing else.
 */
package app.moremenu.command

import app.content.ContentListener
import markers.ContentScreenMarker

@ContentScreenMarker
class ShareCommand(
    private val shareContentUseCase: ContentListener
) : Command {
    override fun execute(commandConfiguration: CommandConfiguration) {
        shareContentUseCase.onContent(commandConfiguration.contentDto)
    }
}
