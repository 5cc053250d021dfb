/*
 * Declares InterstitialAdViewModel with explicit type arguments. configService resolves to
 * ConfigProvider, and loadInterstitialAdService resolves to the InterstitialAdController that
 * singleContextService registers as a single.
 */
package app.di

import app.config.ConfigProvider
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdViewModel
import interstitial.InterstitialAdController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val viewModelWithEnService = module {
    viewModel {
        InterstitialAdViewModel(
            configService = get<ConfigProvider>(),
            loadInterstitialAdService = get<InterstitialAdController>()
        )
    }
}
