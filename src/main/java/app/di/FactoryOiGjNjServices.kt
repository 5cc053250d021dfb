/*
 * Koin factory that makes a new DownloadCommand per request, with all five arguments resolved by
 * type.
 */
package app.di

import app.moremenu.command.DownloadCommand
import org.koin.dsl.module

internal val downloadCommandModule = module {
    factory { DownloadCommand(get(), get(), get(), get(), get()) }
}
