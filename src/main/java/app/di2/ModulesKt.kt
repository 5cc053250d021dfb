/*
 * Builds the app's Koin dependency graph for video playback, ads, casting, audio focus and the
 * Brightcove catalogs. Singles are created on first request and then reused, factories build a new
 * object on every request, and the two `viewModel` entries are scoped by the Android view model
 * store. Account id, policy key and ad unit come from the application object when it implements
 * `AdUnitProvider`; otherwise each falls back to an empty string. The two `AdProvider` bindings
 * differ only in their type argument, so named qualifiers keep them apart.
 */
package app.di2

import android.content.Context
import android.media.AudioManager
import ads.AdProvider
import ads.ImaAdProvider
import ads.JwpAdProvider
import adstate.AdState
import adstate.AdStateImpl
import app.audiofocus.AudioFocusController
import app.audiofocus.AudioFocusManager
import app.cast.CastManager
import app.player4.JwPlayerController
import app.player4.PlayerController
import app.player4.PlayerViewModel
import app.player8.CastController
import app.player8.CastHandler
import app.player8.PlayerFragmentFactory
import app.player8.PlayerFragmentFactory2
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.event.EventEmitterImpl
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.jwplayer.pub.api.media.ads.AdBreak
import ima.DefaultImaAdapterDelegate
import ima.ImaAdapter
import ima.ImaAdapterDelegate
import ima.ImaAdapterImpl
import moshi.MoshiProvider
import moshi.MoshiProviderImpl
import network.RetrofitFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import playerstate.PlayerState
import playerstate.PlayerStateImpl
import repository.AdRepository
import repository.AdRepositoryImpl
import repository.ApiService
import tracking.AdTracker
import tracking.AdTrackerImpl
import videoplayer.brightcove.AdsViewModel
import videoplayer.brightcove.BrightcoveVideoPlayer
import videoplayer.brightcove.VideoPlayerController

val appModule: Module = module {
    // PlayerViewModel - Factory
    viewModel {
        // The view model receives the `OfflineCatalog` binding, not the `Catalog` single declared
        // below.
        val catalog = get<OfflineCatalog>()
        val application = androidApplication()
        // The safe cast means a missing `AdUnitProvider` never throws here; `adUnitId` simply
        // becomes an empty string.
        val adUnitProvider = application as? AdUnitProvider
        val adUnitId = adUnitProvider?.adUnit() ?: ""
        // Generic type arguments are erased on the JVM, so this qualifier must match the name on
        // the `AdProvider<AdBreak>` single exactly, or lookup fails or finds the wrong provider.
        val jwpAdProvider = get<AdProvider<AdBreak>>(named("AD_PROVIDER_JWP"))
        val adRepository = get<AdRepository>()
        val adState = get<AdState>()
        val playerState = get<PlayerState>()
        // `AdState` and `PlayerState` are singles shared with every other consumer, while
        // `ImaAdapter` is a factory, so each view model gets its own adapter and delegate.
        val imaAdapter = get<ImaAdapter>()

        PlayerViewModel(
            catalog,
            adUnitId,
            jwpAdProvider,
            adRepository,
            adState,
            playerState,
            imaAdapter
        )
    }

    // AdsViewModel - Factory
    viewModel {
        AdsViewModel(get<OfflineCatalog>())
    }

    // ImaSdkSettings - Single
    single<ImaSdkSettings> {
        // The language is set inside the single, before any consumer can receive the settings, and
        // the same object is reused afterwards.
        ImaSdkFactory.getInstance().createImaSdkSettings()
            .apply { language = "fr" }
    }

    // PlayerFragmentFactory - Single
    single<PlayerFragmentFactory> {
        PlayerFragmentFactory2()
    }

    // VideoPlayerController - Single
    single<VideoPlayerController> {
        // The first argument is resolved by qualifier only; its type is inferred from the
        // constructor parameter, so it binds to the `AD_PROVIDER_BRIGHTCOVE` single.
        BrightcoveVideoPlayer(
            get(named("AD_PROVIDER_BRIGHTCOVE")),
            get<CastManager>(),
            audioFocusController = get<AudioFocusController>(),
            adTracker = get<AdTracker>()
        )
    }

    // AdRepository - Single
    single<AdRepository> {
        AdRepositoryImpl(apiService = get<ApiService>())
    }

    // ApiService - Single
    single<ApiService> {
        // The Retrofit service is built once; later requests for `ApiService` reuse it rather than
        // creating a new Retrofit instance.
        RetrofitFactory(get<MoshiProvider>()).createMetricsRetrofit().create(ApiService::class.java)
    }

    // AdProvider - Single
    single<AdProvider<List<AdsRequest>>>(named("AD_PROVIDER_BRIGHTCOVE")) {
        ImaAdProvider(
            imaSdkFactory = ImaSdkFactory.getInstance()
        )
    }

    // AdProvider - Single
    single<AdProvider<AdBreak>>(named("AD_PROVIDER_JWP")) {
        JwpAdProvider()
    }

    // PlayerController - Single
    single<PlayerController> {
        // The player controllers share the single `AudioFocusController`, but `AdTracker` is a
        // factory, so each controller gets its own tracker.
        JwPlayerController(
            audioFocusController = get<AudioFocusController>(),
            adTracker = get<AdTracker>()
        )
    }

    // Catalog - Single
    single<Catalog> {
        val eventEmitter = EventEmitterImpl()
        val application = androidApplication()
        val adUnitProvider = application as? AdUnitProvider
        val accountId = adUnitProvider?.accountId() ?: ""
        // The account id and the policy key are read from the application in separate casts;
        // either one can fall back to an empty string on its own.
        val builder = Catalog.Builder(eventEmitter, accountId)
        val application2 = androidApplication()
        val adUnitProvider2 = application2 as? AdUnitProvider
        val policyKey2 = adUnitProvider2?.policy() ?: ""
        builder
            .setPolicy(policyKey2)
            .build()
    }

    // OfflineCatalog - Single
    single<OfflineCatalog> {
        // The offline catalog also needs a `Context`, and its base URL is set on the builder
        // before the policy is applied.
        val context = androidContext()
        val eventEmitter = EventEmitterImpl()
        val application = androidApplication()
        val adUnitProvider = application as? AdUnitProvider
        val accountId = adUnitProvider?.accountId() ?: ""
        val builder = OfflineCatalog.Builder(context, eventEmitter, accountId)
            .setBaseURL("https://edge.api.brightcove.com/playback/v1")
        val application2 = androidApplication()
        val adUnitProvider2 = application2 as? AdUnitProvider
        val policyKey2 = adUnitProvider2?.policy() ?: ""
        builder
            .setPolicy(policyKey2)
            .build()
    }

    // MoshiProvider - Factory
    factory<MoshiProvider> {
        // `MoshiProviderImpl` is referenced without a constructor call, so this factory hands out
        // the same object on every request.
        MoshiProviderImpl
    }

    // AdState - Single
    single<AdState> {
        // As a single, this state is shared by `PlayerViewModel` and any other class that injects
        // `AdState`.
        AdStateImpl()
    }

    // PlayerState - Single
    single<PlayerState> {
        PlayerStateImpl()
    }

    // CastHandler - Single
    single<CastHandler> {
        CastController(
            castService = get<CastManager>()
        )
    }

    // ImaAdapter - Factory
    factory<ImaAdapter> { ImaAdapterImpl(get<ImaAdapterDelegate>()) }

    // ImaAdapterDelegate - Factory
    factory<ImaAdapterDelegate> { DefaultImaAdapterDelegate() }

    // AudioManager - Single
    single {
        // The safe cast produces null instead of throwing when the system service is not an
        // `AudioManager`.
        androidContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    // AudioFocusController - Single
    single<AudioFocusController> {
        AudioFocusManager(
            audioManager = get<AudioManager>()
        )
    }

    // AdTracker - Factory
    factory<AdTracker> { AdTrackerImpl() }
}
