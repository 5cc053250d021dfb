/*
 * Binds InterstitialAdController to one InterstitialAdRepository, which Koin creates on first
 * request and then hands to every caller.
 */
package app.di

import app.prefs.PreferenceStore
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdRepository
import interstitial.InterstitialAdController
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val singleContextService = module {
    single<InterstitialAdController> {
        // propertiesService is pinned to PreferenceStore explicitly, while configService and clock
        // resolve from their parameter types.
        InterstitialAdRepository(
            androidContext(),
            configService = get(),
            propertiesService = get<PreferenceStore>(),
            clock = get()
        )
    }
}
