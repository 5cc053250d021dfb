/*
 * Declares FeedViewModel through Koin's viewModel DSL, so its lifetime follows the Android
 * ViewModel store. Of its fourteen arguments, only the second is name-qualified.
 */
package app.di

import feed.FeedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val feedViewModelModule = module {
    viewModel {
        FeedViewModel(get(), get(named("ANALYTICS_EVENT_SERVICE")), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
