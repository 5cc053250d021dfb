/*
 * Declares the app's Koin dependency graph, binding interfaces to implementations and wiring
 * constructor arguments through get() lookups resolved when an instance is first requested. A
 * single definition yields one shared instance per Koin container, a factory builds a new one per
 * lookup, and a viewModel is tied to its owner's ViewModel lifecycle. Several definitions share
 * the auth service registered under the QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di

import account.AccountManager
import account.AccountManagerImpl
import ads.AdConfigProvider
import ads.DefaultAdConfigProvider
import advertisement.PositionResolver
import advertisement.ParentPositionResolver
import android.os.Handler
import com.brightcove.player.edge.OfflineCatalog
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.ContentLoader
import com.sydarix.qub.toolbox.UnitEventEmitter
import app.config.ConfigProvider
import app.network.ConnectivityMonitor
import content.ContentApi
import app.pfu.PfuApiService
import content.ContentRepository
import data.ContentRepositoryImpl
import downloads.DownloadsViewModel
import app.home3.HomePagePagingSource
import app.home3.HomePageViewModel
import library.LibraryFormatter
import library.LibraryFormatterImpl
import library.repository.LibraryRepository
import library.local.LocalLibraryProvider
import app.offline.OfflineVideoManager
import app.offline.OfflineVideoManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.player.PlayerController
import app.player.PlayerControllerImpl
import kotlinx.coroutines.Dispatchers
import app.region.select.UserRegionAdapterViewModel as UserRegionViewModel
import app.review.AppReviewService
import app.library.init.LibraryInitializer
import app.socket.SocketTokenProvider
import app.moremenu.command.ShareCommand
import subscription.SubscriptionService
import app.session.SessionApi as ConnectAuthService
import transform.ContentMapper
import user.UserService
import user.UserServiceImpl
import ads.video.VideoAdUrlBuilder
import tasks.GetAnonymousIdUseCase

val module: Module = module {
    // Registered only under a qualifier, so every consumer must request it with this exact name
    // string.
    single<ConnectAuthService>(named("QUB_CONNECT_AUTH_SERVICE"), definition = ConnectAuthServiceDef)
    single<UserService> { UserServiceImpl(get(), get(), get()) }
    // Factory scope means each injection gets a new AccountManagerImpl.
    factory<AccountManager> {
        AccountManagerImpl(androidContext(), get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get())
    }
    viewModel { DownloadsViewModel(get(), get<OfflineCatalog>()) }
    // All ContentLoader consumers share this one emitter instance.
    single<ContentLoader> { UnitEventEmitter() }
    single<OfflineVideoManager> { OfflineVideoManagerImpl(get()) }
    // The no-argument Handler binds to the Looper of the thread resolving it, so it must be
    // injected on a thread that has one.
    factory { Handler() }
    factory { ShareCommand(get()) }
    viewModel { UserRegionViewModel(get(), get()) }
    // getOrNull supplies null for the fifth argument when nothing is bound, instead of failing
    // resolution.
    viewModel { VideoAdUrlBuilder(get(), get(), get(), get(), getOrNull()) }
    // The Segment anonymous id read by the ad URL builders and the sign-in URLs.
    factory { GetAnonymousIdUseCase(androidContext()) }
    factory { HomePagePagingSource(get(), get(), get(), get()) }
    // The content API of the repository below: the main content client (PfuApiService).
    single<ContentApi> { get<PfuApiService>(named("QUB_MOBILE_RETROFIT_V2")) }
    single<ContentRepository> {
        // lookups are resolved in this order before the repository is built
        val contentApi: ContentApi = get()
        val contentMapper: ContentMapper = get()
        val authService: ConnectAuthService = get(named("QUB_CONNECT_AUTH_SERVICE"))
        val configProvider: ConfigProvider = get()
        val connectivityMonitor: ConnectivityMonitor = get()
        // Constructor order differs from lookup order: connectivity monitor comes before config
        // provider, and IO is passed as the dispatcher.
        ContentRepositoryImpl(contentApi, contentMapper, authService, connectivityMonitor, configProvider, Dispatchers.IO)
    }
    single<PlayerController> {
        PlayerControllerImpl(
            get(),
            get(named("PLAYER_ANALYTICS"))
        )
    }
    factory<LibraryRepository> {
        LocalLibraryProvider(get(), get())
    }
    factory<LibraryFormatter> { LibraryFormatterImpl() }
    // SocketTokenProvider serves as the LibraryInitializer; its first two arguments need the
    // socket-specific qualifiers.
    factory<LibraryInitializer> { SocketTokenProvider(get(named("QUB_SOCKET_SERVICE_OK_HTTP")), get(named("QUB_SOCKET_SERVICE_AUTH_SERVICE")), get(), get(), get()) }
    single<PositionResolver> { ParentPositionResolver() }
    factory<AdConfigProvider> { DefaultAdConfigProvider() }
    factory { AppReviewService(get(), get(), get()) }
    viewModel {
        HomePageViewModel(
            get(), get(), get(), FamilyTypeEnum.TVAPLUS,
            get(), get(), get(), get()
        )
    }
    // Reuses the same qualified auth service as the account manager and content repository.
    factory { SubscriptionService(get(named("QUB_CONNECT_AUTH_SERVICE"))) }
}
