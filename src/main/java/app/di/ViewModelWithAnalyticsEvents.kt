/*
 * Declares PageViewModel as a Koin viewModel. Only its first argument is resolved by the
 * "ANALYTICS_EVENT_SERVICE" name, and the remaining ten resolve by type.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pagecontent.PageViewModel

internal val viewModelWithAnalyticsEvents = module {
    viewModel {
        PageViewModel(get(named("ANALYTICS_EVENT_SERVICE")), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
