package app.moremenu.command

import app.device.info.ContentScreenMarker

@ContentScreenMarker
class NoOpCommand : RenewDownloadCommand {
    /**
     * Satisfies RenewDownloadCommand while leaving content and downloads untouched.
     */
    override fun execute(commandConfiguration: CommandConfiguration) {
        // Do nothing
    }
}
