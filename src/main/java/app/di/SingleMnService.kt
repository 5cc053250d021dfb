/*
 * Binds ScreenRepository to one ScreenRepositoryImpl instance, which every injection point
 * receives.
 */
package app.di

import app.navigation2.ScreenRepository
import app.navigation2.ScreenRepositoryImpl
import org.koin.dsl.module

internal val singleMnService = module {
    single<ScreenRepository> { ScreenRepositoryImpl() }
}
