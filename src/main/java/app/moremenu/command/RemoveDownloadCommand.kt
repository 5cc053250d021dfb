package app.moremenu.command

/**
 * Marker interface so remove-download commands can be injected separately.
 */
interface RemoveDownloadCommand : Command
