/*
 * Koin factory that builds a fresh ConnectIntentFactory from the registered ConfigProvider on
 * every request.
 */
package app.di

import app.config.ConfigProvider
import app.connection3.ConnectIntentFactory
import org.koin.dsl.module

internal val connectIntentFactoryModule = module {
    factory {
        ConnectIntentFactory(get<ConfigProvider>())
    }
}
