/*
 * Supplies a Command whose execute ignores its configuration and does nothing.
 */
package app.moremenu.command

fun noOpCommand(): Command = object : Command {
    override fun execute(commandConfiguration: CommandConfiguration) {
        // NoOp command
    }

}
