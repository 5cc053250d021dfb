/*
 * Provides a new AddSourceToLibraryCommand per request. The second and fourth arguments are
 * name-qualified analytics and auth definitions, and the other three resolve by type.
 */
package app.di

import app.moremenu.command.AddSourceToLibraryCommand
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val addSourceToLibraryCommandModule = module {
    factory {
        AddSourceToLibraryCommand(get(), get(named("ANALYTICS_EVENT_SERVICE")), get(), get(named("QUB_CONNECT_AUTH_SERVICE")), get())
    }
}
