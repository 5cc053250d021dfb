/*
 * Builds the Koin module for authentication. getModule returns a module that includes
 * app.di.module and connectModule. The connect entries fetch the auth service registered under the
 * name QUB_CONNECT_AUTH_SERVICE, so that definition has to come from the included app module.
 */
package connect.di

import app.connection2.PostConnectionUseCase
import connect.ConnectViewModel
import connect.DeleteProfileViewModel
import connect.DisconnectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The user, account, session-bound repositories and player controller of `app/di/AppModule.kt`
 * (most take the "QUB_CONNECT_AUTH_SERVICE" auth service), as the Application starts them, and the
 * view models of the sign-in, sign-out and delete-profile screens (connect.*), on that session.
 */
object AuthModules {
    private val connectModule: Module = module {
        // factory creates a new use case on each injection. Both services are chosen by qualifier
        // name, so these strings must match the names they were registered under.
        factory { PostConnectionUseCase(get(named("ANALYTICS_SERVICE")), get(named("QUB_CONNECT_AUTH_SERVICE"))) }
        viewModel { ConnectViewModel(get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get(), get()) }
        viewModel { DisconnectViewModel(get(named("QUB_CONNECT_AUTH_SERVICE")), get()) }
        // getOrNull passes null when no definition of that type is registered, where get would
        // fail.
        viewModel { DeleteProfileViewModel(get(named("QUB_CONNECT_AUTH_SERVICE")), get(), getOrNull()) }
    }

    fun getModule(): Module = module { includes(app.di.module, connectModule) }
}
