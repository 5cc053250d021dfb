/*
 * Koin factory that creates an AddToLibraryCommand per request. The second and fourth arguments
 * come from name-qualified definitions, and the rest resolve by type.
 */
package app.di

import app.moremenu.command.AddToLibraryCommand
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val addToLibraryCommandModule = module {
    factory {
        AddToLibraryCommand(get(), get(named("ANALYTICS_EVENT_SERVICE")), get(), get(named("QUB_CONNECT_AUTH_SERVICE")), get())
    }
}
