/*
 * Resolves a CommandType into the Command that performs it.
 */
package app.moremenu.command

import com.sydarix.qub.toolbox.moreMenu.command.CommandType

interface CommandFactory {
    fun getCommand(commandType: CommandType): Command
}
