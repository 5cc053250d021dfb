package app.di3

import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import android.content.SharedPreferences
import com.netcosports.andjdm.R
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.Availability
import com.sydarix.qub.toolbox.Toolbox
import com.sydarix.qub.toolbox.analytics.SegmentTrackingObject
import com.sydarix.qub.toolbox.music.player.notification.PlayerNotificationForegroundService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import display.ItemDisplayInfo
import tracking.AnalyticsEventService
import tracking.AnalyticsService
import app.analytics3.Initializable
import app.analytics3.InteractorInitializer
import app.session.SessionApi as AuthService
import app.authstate.AuthViewModel
import app.cast.CastManager
import app.cast.player.PodcastCastPlayer
import app.config.ConfigProvider
import app.viewutils.AuthUrlBuilder
import app.connection3.ConnectionButtonsViewModel
import app.connection3.ConnectionConfigViewModel
import app.connection3.ConnectionNavigator2
import app.contactus.ContactUsViewModel
import app.content.mapper.AppContentImageFormatUseCase
import app.content.mapper.AppResponsiveLayoutDelegate
import app.content.mapper.AppResponsiveLayoutDelegateImpl
import app.content.mapper.ContentImageFormatUseCase
import app.feature.FeatureChecker
import app.logging.Logger
import app.media.player.ForwardingExoPlayer
import app.media.player.PlaybackController
import app.navigation2.ScreenRepository
import player.media.PlayerNotificationInfo
import player.media.PlayerNotificationController
import app.player2.MediaPlayer
import app.player2.PlaylistPlayer
import app.prefs.PreferenceStore
import app.review.AppReviewApi
import app.search3.SearchSeeAllNavigator
import app.analytics.SeeAllAnalyticsTracker
import app.account.AccountViewModel as BaseAccountSettingsViewModel
import app.splash.SplashFragmentViewModel
import app.task.Job
import app.task.Task2
import app.tracking.LibraryTrackingHandler
import player.ExoPlayerAdapter
import prefs.SharedPreferencesStore
import settings2.AccountSettingsViewModel

/**
 * Koin module holding this app's bindings; each definition runs only when its type is first
 * requested. A single keeps one instance per Koin container, a factory builds a new one on every
 * request, and a viewModel is kept per ViewModelStoreOwner. The opt-in annotation covers the
 * Media3 player classes used below.
 */
@UnstableApi
val module: Module = module {

    // Requests for the base account view model type receive an AccountSettingsViewModel. The
    // lookups are passed positionally in the same order they are made, so that order must match
    // the constructor.
    viewModel<BaseAccountSettingsViewModel> {
        val playlistPlayer = get<PlaylistPlayer>()
        val podcastConfigProvider = get<ConfigProvider>()
        // The qualifier string must match the name under which the auth service is declared. An
        // unqualified get<AuthService>() would not select that definition.
        val podcastAuthService = get<AuthService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val preferences = get<PreferenceStore>()
        val clock = get<Job>()
        val circuitConfigTask = get<Task2>()
        val authUrlBuilder = get<AuthUrlBuilder>()
        val connectionNavigator = get<ConnectionNavigator2>()
        val appReviewApi = get<AppReviewApi>()

        AccountSettingsViewModel(
            playlistPlayer,
            podcastConfigProvider,
            podcastAuthService,
            preferences,
            clock,
            circuitConfigTask,
            authUrlBuilder,
            connectionNavigator,
            appReviewApi
        )
    }

    // Needs only the ConfigProvider.
    viewModel {
        ConnectionConfigViewModel(
            get<ConfigProvider>(),
        )
    }

    viewModel {
        ContactUsViewModel(get<ConfigProvider>())
    }

    viewModel {
        SplashFragmentViewModel(get<PreferenceStore>())
    }

    // The constructor's parameter type decides which type the qualified get() resolves.
    viewModel {
        AuthViewModel(
            get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }

    // Registered under MediaPlayer with a qualifier, so only lookups that pass this same name
    // receive this single cast player.
    single<MediaPlayer>(named("RADIO_PODCAST_CAST_PLAYER")) {
        // Lookups run in this order before the arguments are passed in constructor order
        val castManager = get<CastManager>()
        val castTrackingObject = get<CastTrackingObject>()
        val logger = get<Logger>()
        val authService = get<AuthService>(named("QUB_CONNECT_AUTH_SERVICE"))

        // The family type is fixed to FamilyTypeEnum.UNIVERSEL for every caller.
        PodcastCastPlayer(
            castManager,
            logger,
            castTrackingObject,
            authService,
            FamilyTypeEnum.UNIVERSEL
        )
    }

    // As a factory, each request reads R.bool.isTablet from the current resources again. The
    // unnamed get() calls resolve by the declared parameter types.
    factory<AppResponsiveLayoutDelegate> {
        AppResponsiveLayoutDelegateImpl(
            NotificationManagerCompat.from(androidContext()),
            isTablet = androidContext().resources.getBoolean(R.bool.isTablet),
            context = androidContext(),
            configProvider = get(),
            permissionGroupChecker = get(),
            featureChecker = get(),
            storyStateFactory = get(),
            referenceStateFactory = get(),
            productBreachPopupStateFactory = get(),
            videoStreamStateFactory = get(),
            stepDataFactory = get(),
        )
    }

    // The image format is fixed to SourceImageFormat.COLOR. The bare positional get() in fifth
    // place resolves from that constructor parameter's type.
    factory<ContentImageFormatUseCase> {
        AppContentImageFormatUseCase(
            androidContext().resources.getBoolean(R.bool.isTablet),
            androidContext(),
            get<ConfigProvider>(),
            SourceImageFormat.COLOR,
            get(),
            get<FeatureChecker>(),
            stepDataFactory = get(),
        )
    }

    // Requests for ItemDisplayInfo receive a new PlayerNotificationInfo each time.
    factory<ItemDisplayInfo> {
        PlayerNotificationInfo(get())
    }

    // Every request builds a separate ExoPlayer with its own track selector and load control. Two
    // lookups therefore yield two players, and each one must be released by whoever holds it. The
    // MediaSource.Factory has to be resolvable in the container, or building fails.
    factory {
        ForwardingExoPlayer(
            context = androidContext(),
            player = ExoPlayer
                .Builder(androidContext())
                .setMediaSourceFactory(get<MediaSource.Factory>())
                .setTrackSelector(DefaultTrackSelector(androidContext()))
                .setLoadControl(DefaultLoadControl())
                .build()
        )
    }

    // Because this is a single, the player factory above runs once for the adapter. The adapter
    // then keeps that one player for the container's lifetime. The second argument is passed as
    // null.
    single<PlaybackController> {
        ExoPlayerAdapter(get(), null, player = get<ForwardingExoPlayer>())
    }

    // The analytics lookups use the qualifiers "ANALYTICS_SERVICE" and "ANALYTICS_EVENT_SERVICE".
    // A mismatch in either name makes resolution fail when the view model is created.
    viewModel {
        // Lookups run in this order before the arguments are passed in constructor order
        val authService = get<AuthService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val analyticsService = get<AnalyticsService>(named("ANALYTICS_SERVICE"))
        val analyticsEventService = get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE"))
        val preferences = get<PreferenceStore>()
        val trackingObject = get<SegmentTrackingObject>()
        val featureChecker = get<FeatureChecker>()
        val connectionNavigator = get<ConnectionNavigator2>()

        // The trailing constructor argument is passed as null.
        ConnectionButtonsViewModel(
            trackingObject,
            analyticsService,
            analyticsEventService,
            preferences,
            authService,
            featureChecker,
            connectionNavigator,
            null
        )
    }

    factory {
        // The second argument uses the named auth service. The third is resolved by its parameter
        // type.
        AuthUrlBuilder(get<ConfigProvider>(), get(named("QUB_CONNECT_AUTH_SERVICE")), get())
    }

    // One store wraps the SharedPreferences resolved from the container. Koin throws at first use
    // if no SharedPreferences definition exists.
    single<PreferenceStore> {
        SharedPreferencesStore(get<SharedPreferences>())
    }

    // The three handlers are built once, when Initializable is first requested, and are handed
    // over in list order. Each handler does its own lookups for the screen repository and the
    // qualified analytics service.
    single<Initializable> {
        InteractorInitializer(
            listOf(
                LibraryTrackingHandler(qubNavigationService = get<ScreenRepository>(), analyticsService = get<AnalyticsService>(named("ANALYTICS_SERVICE"))),
                SearchSeeAllNavigator(qubNavigationService = get<ScreenRepository>(), analyticsService = get<AnalyticsService>(named("ANALYTICS_SERVICE"))),
                SeeAllAnalyticsTracker(qubNavigationService = get<ScreenRepository>(), analyticsService = get<AnalyticsService>(named("ANALYTICS_SERVICE")))
            )
        )
    }

    // Availability is served by a new Toolbox on each request.
    factory<Availability> {
        Toolbox(get())
    }

    single {
        // The controller is created once and receives the foreground service as a class reference,
        // not as an instance. Its queue player is whatever PlaylistPlayer the container provides.
        PlayerNotificationController(
            androidContext(),
            get<Logger>(),
            PlayerNotificationForegroundService::class,
            queuePlayerService = get<PlaylistPlayer>()
        )
    }
}
