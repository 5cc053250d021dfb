/*
 * Koin factory that returns a new AddLastInQueueCommand built from two dependencies resolved by
 * type.
 */
package app.di

import app.moremenu.command.AddLastInQueueCommand
import org.koin.dsl.module

internal val addLastInQueueCommandModule = module {
    factory {
        AddLastInQueueCommand(get(), get())
    }
}
