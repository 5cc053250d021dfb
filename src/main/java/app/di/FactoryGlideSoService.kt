/*
 * Binds ImageCacheApi to a new ImageCacheInvalidator on each request, built from the Glide
 * instance for the app context plus config, preferences and clock.
 */
package app.di

import app.config.ConfigProvider
import app.image3.ImageCacheApi
import app.image3.ImageCacheInvalidator
import app.prefs.PreferenceStore
import app.time.Clock
import com.bumptech.glide.Glide
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val imageCacheModule = module {
    factory<ImageCacheApi> {
        // androidContext() throws unless Koin was started with an Android context.
        ImageCacheInvalidator(
            Glide.get(androidContext()),
            get<ConfigProvider>(),
            get<PreferenceStore>(),
            get<Clock>()
        )
    }
}
