/*
 * Declares SplashViewModel for Koin's viewModel DSL and passes its four dependencies as named
 * arguments, each resolved by the parameter's declared type.
 */
package app.di

import app.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val viewModelWithCnAndTiServices = module {
    viewModel {
        SplashViewModel(
            configProvider = get(),
            remoteConfigManager = get(),
            imageCacheApi = get(),
            interstitialAdController = get()
        )
    }
}
