/*
 * The single entry point every more-menu action implements.
 */
package app.moremenu.command

interface Command {
    fun execute(commandConfiguration: CommandConfiguration)
}
