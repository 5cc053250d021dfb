/*
 * Binds FeatureChecker to a single ConfigFeatureChecker built on ConfigProvider and shared by all
 * callers.
 */
package app.di

import app.config.ConfigProvider
import app.feature.ConfigFeatureChecker
import app.feature.FeatureChecker
import org.koin.dsl.module

internal val singleSiService = module {
    single<FeatureChecker> { ConfigFeatureChecker(get<ConfigProvider>()) }
}
