/*
 * Registers the cast manager and cast player as Koin singletons, each built on first request and
 * then reused.
 */
package app.di4

import androidx.mediarouter.media.MediaRouter
import app.cast.CastManager
import app.cast.CastPlayer
import app.cast.CastPlayerWrapper
import app.cast.CastService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency Injection for classes located in module's binary.
 */
val module: Module = module {
    // get() resolves the second CastService argument from Koin, so that type must be registered
    // somewhere.
    single<CastManager> { CastService(androidContext(), get(), MediaRouter.getInstance(androidContext())) }
    single<CastPlayer> { CastPlayerWrapper(androidContext()) }
}
