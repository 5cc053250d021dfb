/*
 * Registers SearchSuggestionPresenter as a Koin single, with its seven constructor arguments
 * resolved by type.
 */
package app.di

import app.search5.SearchSuggestionPresenter
import org.koin.dsl.module

internal val singleOrService = module {
    single {
        SearchSuggestionPresenter(get(), get(), get(), get(), get(), get(), get())
    }
}
