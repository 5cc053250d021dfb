/*
 * Registers one view model factory. All ten constructor arguments must already be defined in Koin,
 * or resolution fails.
 */
package viewmodel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin definition of the shows tab's view model; its arguments resolve by type. */
val showsViewModelModule = module {
    viewModel {
        ShowsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
