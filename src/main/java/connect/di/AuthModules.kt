package connect.di

import org.koin.core.module.Module

/**
 * The user, account, session-bound repositories and player controller of `app/di/AppModule.kt`
 * (most take the "QUB_CONNECT_AUTH_SERVICE" auth service), as the Application starts them.
 */
object AuthModules {
    fun getModule(): Module = app.di.module
}
