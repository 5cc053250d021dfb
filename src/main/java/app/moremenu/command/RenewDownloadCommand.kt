/*
 * Marks the command type the factory returns for RENEW_DOWNLOAD.
 */
package app.moremenu.command

interface RenewDownloadCommand : Command
