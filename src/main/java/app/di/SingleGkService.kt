/*
 * Binds StyleSource to a single CardStyleResolver built on ConfigProvider and shared by every
 * injection point.
 */
package app.di

import app.config.ConfigProvider
import cardstyle.CardStyleResolver
import cardstyle.StyleSource
import org.koin.dsl.module

internal val singleGkService = module {
    single<StyleSource> { CardStyleResolver(get<ConfigProvider>()) }
}
