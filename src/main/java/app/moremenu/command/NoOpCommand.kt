/*
 * Implements RenewDownloadCommand with an execute that ignores its configuration entirely.
 */
package app.moremenu.command

import markers.ContentScreenMarker

@ContentScreenMarker
class NoOpCommand : RenewDownloadCommand {
    override fun execute(commandConfiguration: CommandConfiguration) {
        // Do nothing
    }
}
