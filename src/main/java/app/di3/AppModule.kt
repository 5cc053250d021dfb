/*
 * Fills a dependency module: invoke passes the module to define, which runs eighty self-contained
 * blocks in a fixed order and then returns q0_2.a. Each block builds a definition from a value of
 * qualifiers.a(), the bound class, an optional value carried over from the block before it, a
 * creation object and a Koin Kind. It derives a key from bean.b() and records the pair with
 * j10.a_2.f. Kind.Singleton blocks wrap the definition in h10.d_2 and add it to module.b() when
 * module.a() holds, while Kind.Factory blocks use h10.a_2 and skip that list. A few blocks end in
 * a call that carries a string name and return its result. The following block passes that result
 * into both its definition and its key, and it is the argument that separates the repeated
 * MediaPlayer, AnalyticsProvider and String registrations.
 */
package app.di3

import app.account.AccountViewModel
import tracking.AnalyticsProvider
import tracking.AnalyticsService
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.k_2
import appinfo.AppInfoProvider
import app.audio.AudioDao
import auth.AuthService
import browse.family.RadioFamilyBrowser
import com.sydarix.qub.toolbox.Availability
import com.sydarix.qub.toolbox.analytics.SegmentTrackingObject
import app.moremenu.command.CancelCommand
import app.moremenu.command.RemoveDownloadCommand
import app.config.ConfigProvider
import app.config.EnvironmentProvider
import connection.ClientConfig
import app.connection3.ConnectionButtonsViewModel
import connection.VideoPlayerParams
import app.contactus.ContactUsViewModel
import app.library.content.ConnectivityContentSource
import app.library.content.LibraryContentSource
import deeplink.BranchDeepLinkHandler
import app.device.info.DeviceInfo
import display.ItemDisplayInfo
import app.env.EnvironmentStore
import ex.l_2
import analytics.FirebaseUserProperties
import fontsize.FontSizeViewModel
import fx.q_2
import home.HomeViewModel
import http.NetworkClient
import library4.LibrarySectionsData
import library4.LibraryViewModel
import mapper.AudioRouterFactory
import mapper.ContentItemFactory
import app.content.mapper.ContentListItemMapper
import transform.ContentMapper
import mapper.ImageFormat
import mapper.ImageSourceFactory
import app.content.mapper.MixedContentItemUiStateFactory
import app.content.mapper.MultiContentStateMapper
import mapper.ResponsiveLayout
import mapper.TabletAwareFactory
import app.media.player.ForwardingExoPlayer
import media.LocalPlayerService
import library2.MediaLibraryViewModel
import menu.NavMoreMenuViewModel
import mw.q0_2
import mw.z_2
import app.navigation.StepDataFactory
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import notification.ForegroundNotificationService
import org.koin.core.definition.Kind
import app.player2.MediaPlayer
import player.PlaybackController
import app.prefs.PreferenceStore
import player.radio.TritonPlayer
import app.config2.ConfigApi
import library.repository.LibraryRepository
import search.UniversalSearchUseCase
import app.analytics3.Initializable
import ui.state.builder.CustomPageStateFactory
import ui.state.builder.ReferenceStateFactory
import ui.state.builder.StoryStateFactory
import ui.state.builder.VideoStreamStateFactory
import story.webview.StoryStyler
import story.webview.StoryWebviewViewModel
import app.typography.ThemeProvider
import videofilter.VideoParentHeaderViewModel
import app.menu.factory.VideoMoreMenuUiFactory
import app.viewutils.AuthUrlBuilder

/**
 * Holds no fields of its own, so all of its work runs through invoke, which overrides a supertype
 * member, and through define. The constructor argument 1 goes straight to q_2 and is not read
 * anywhere in this class.
 */
class AppModule : q_2<q0_2>(1), l_2<j10.a_2, q0_2> {

    companion object {
        @JvmField val instance: AppModule = AppModule()
    }

    /**
     * Registers every binding on module in source order and returns nothing. An exception thrown
     * in any block leaves all later blocks unregistered. A block that hands its result to its
     * successor must stay above the block that reads it, and Kotlin enforces this because the
     * result is a local val.
     */
    fun define(module: j10.a_2) {
        // A named qualifier returned after a registration is used by the definition that follows it.
        val qualifiers = m10.c_2.e

        // Each run block scopes its own qualifier, bean, key and factory, so those names repeat
        // without clashing. The first seven blocks, up to the ConfigProvider block, register only
        // Kind.Singleton bindings with a null carried-over value.
        run {
            val qualifier = qualifiers.a()
            // Arguments in order: the fresh qualifier, the bound class, a value carried over from
            // the previous block or null, the creation object, the Kind, and a list that every
            // block leaves empty.
            val bean = f10.a_2(
                qualifier,
                DeviceInfo::class,
                null,
                ContentOwnerDefinition.instance,
                Kind.Singleton,
                emptyList()
            )
            // The key repeats the definition's middle value, here null. In singleton blocks its
            // third part comes from a second qualifiers.a() call, not from the local qualifier
            // used for the definition.
            val key = f10.b_2.a(bean.b(), null, qualifiers.a())
            // Every Kind.Singleton block is paired with h10.d_2. A block switched to Kind.Factory
            // would need h10.a_2, no module.b() step and the local qualifier in its key to follow
            // the factory blocks' pattern.
            val factory = h10.d_2(bean)
            // All eighty blocks pass the same trailing false, 4 and null here, so only module, key
            // and factory vary between registrations.
            j10.a_2.f(module, key, factory, false, 4, null)
            // Appears only in Kind.Singleton blocks. The wrapper joins module.b() only when
            // module.a() returns true, and factory wrappers never reach that list.
            if (module.a()) module.b().add(factory)
            // Blocks with no string name end with z_2. Blocks whose result feeds the next
            // definition end instead with c_2.j after a singleton or with k_2.b after a factory,
            // each given a name string.
            z_2(module, factory)
        }

        // EnvironmentProvider singleton created through SessionManagerDefinition. Like DeviceInfo,
        // it has no carried-over value, and it is laid out exactly as the block above.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                EnvironmentProvider::class,
                null,
                SessionManagerDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // ConnectivityManager, an Android platform type, is bound as a singleton through
        // ConnectivityManagerDefinition.instance. Its neighbours pass their creation objects by
        // bare name instead.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ConnectivityManager::class,
                null,
                ConnectivityManagerDefinition.instance,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // SharedPreferences, another Android platform type, is bound as a singleton with a null
        // middle value through SharedPreferencesDefinition.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                SharedPreferences::class,
                null,
                SharedPreferencesDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // PreferenceStore singleton created by SharedPreferencesStoreDefinition. Its registration
        // is independent of the SharedPreferences block above, because neither block passes a
        // value to the other.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                PreferenceStore::class,
                null,
                SharedPreferencesStoreDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // EnvironmentStore singleton through SingleStorageBinding. It follows the unchained
        // singleton pattern: double qualifiers.a() call, h10.d_2, the module.b() step, then z_2.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                EnvironmentStore::class,
                null,
                SingleStorageBinding,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // ConfigProvider through ConnectivityDefinition closes the opening run of unchained
        // singletons. The blocks after it switch to Kind.Factory.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ConfigProvider::class,
                null,
                ConnectivityDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // First Kind.Factory block. Every block from here through UniversalSearchUseCase is a
        // factory with a null carried-over value, wrapped in h10.a_2.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AuthService::class,
                null,
                AuthServiceDefinition,
                Kind.Factory,
                emptyList()
            )
            // Unlike the singleton blocks, the key reuses the qualifier already given to the
            // definition instead of calling qualifiers.a() again.
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            // No module.b() step comes before this call: factory blocks skip it whatever
            // module.a() would return.
            z_2(module, factory)
        }

        // VideoPlayerParams factory through SingleDependencyViewModelDefinition. It has the same
        // four-step shape as the AuthService block: definition, key with the local qualifier,
        // h10.a_2, then z_2.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                VideoPlayerParams::class,
                null,
                SingleDependencyViewModelDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ConnectionButtonsViewModel factory created by AnalyticsViewModelDefinition, with no link
        // to the named analytics chains further down.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ConnectionButtonsViewModel::class,
                null,
                AnalyticsViewModelDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // AccountViewModel factory through PlayerViewModelDefinition, unchained, with a null
        // middle value in both definition and key.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AccountViewModel::class,
                null,
                PlayerViewModelDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ContactUsViewModel factory through DependentViewModelDefinition. It stays independent of
        // its neighbours, so it can be moved within the factory run without touching any other
        // block.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ContactUsViewModel::class,
                null,
                DependentViewModelDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // HomeViewModel factory through HomeViewModelDefinition, built like the other unchained
        // factory blocks.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                HomeViewModel::class,
                null,
                HomeViewModelDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // Availability from the toolbox package, bound as a factory through
        // ToolboxFactoryDefinition.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                Availability::class,
                null,
                ToolboxFactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // NavMoreMenuViewModel factory. Its creation object is read through
        // MainViewModelDefinition.instance rather than by bare name.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                NavMoreMenuViewModel::class,
                null,
                MainViewModelDefinition.instance,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // UniversalSearchUseCase factory through UniversalSearchUseCaseDefinition.instance, the
        // last of the factory run that began with AuthService.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                UniversalSearchUseCase::class,
                null,
                UniversalSearchUseCaseDefinition.instance,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // Named link: after this singleton registration, c_2.j is called with CONFIG_MOSHI. Its
        // result becomes configMoshiQualifier2, which the MoshiBuilder block directly below reads
        // as its middle value.
        val configMoshiQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                UserAgentBuilder::class,
                null,
                UniversalBaseUrlDefinition.instance,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            // As the last expression of the run block, this call's result is what run returns and
            // what configMoshiQualifier2 holds.
            androidx.compose.material3.c_2.j(module, factory, "CONFIG_MOSHI")
        }

        // The only Kind.Factory block that takes a carried-over value: configMoshiQualifier2 goes
        // into both its definition and its key.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MoshiBuilder::class,
                configMoshiQualifier2,
                ConstantObjectDefinition.instance,
                Kind.Factory,
                emptyList()
            )
            // Unlike every other factory block, the third key part here comes from a fresh
            // qualifiers.a() call rather than from the local qualifier.
            val key = f10.b_2.a(bean.b(), configMoshiQualifier2, qualifiers.a())
            // Still wrapped in h10.a_2 and kept out of module.b(), as in the other factory blocks.
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ConfigApi singleton through RetrofitServiceDefinition.instance. It sits after the
        // CONFIG_MOSHI pair but passes null, not configMoshiQualifier2, as its middle value.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ConfigApi::class,
                null,
                RetrofitServiceDefinition.instance,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // Bound under androidx.media3.datasource.q_2.a_2, named by its full path, as a factory
        // through MediaDataSourceFactoryBinding.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                androidx.media3.datasource.q_2.a_2::class,
                null,
                MediaDataSourceFactoryBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // MediaSource.Factory, the media3 interface, bound as a factory created by
        // MediaSourceFactoryBinding with a null middle value.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaSource.Factory::class,
                null,
                MediaSourceFactoryBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // LibraryRepository factory through FactoryServiceWrapperBinding. Its Kind is Factory, so
        // it gets no module.b() step.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                LibraryRepository::class,
                null,
                FactoryServiceWrapperBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // LibraryViewModel factory through ViewModelSettingsBinding. Together with the next three
        // blocks it forms a run of unchained factory registrations.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                LibraryViewModel::class,
                null,
                ViewModelSettingsBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // MediaLibraryViewModel factory created by ViewModelAuthBinding.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaLibraryViewModel::class,
                null,
                ViewModelAuthBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // VideoParentHeaderViewModel factory through ViewModelPlaybackBinding, unchained.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                VideoParentHeaderViewModel::class,
                null,
                ViewModelPlaybackBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // StoryWebviewViewModel factory through SessionViewModelDefinition. It is the last block
        // before the first analytics chain.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                StoryWebviewViewModel::class,
                null,
                SessionViewModelDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // Opens a three-block chain. After this factory registration, k_2.b is called with
        // ANALYTICS_SEGMENT, and its result becomes analyticsSegmentQualifier2 for the
        // AnalyticsProvider block below.
        val analyticsSegmentQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                RadioFamilyBrowser::class,
                null,
                ViewModelServiceDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            // k_2.b is the named ending used after Kind.Factory registrations, and c_2.j plays the
            // same role after Kind.Singleton ones. This holds for every named block in define.
            k_2.b(module, factory, "ANALYTICS_SEGMENT")
        }

        // Second link: an AnalyticsProvider singleton that carries analyticsSegmentQualifier2 in
        // its definition and key. Its own c_2.j call with ANALYTICS_SERVICE yields
        // analyticsServiceQualifier2.
        val analyticsServiceQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AnalyticsProvider::class,
                analyticsSegmentQualifier2,
                ContextTrackerDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), analyticsSegmentQualifier2, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(module, factory, "ANALYTICS_SERVICE")
        }

        // Ends that chain. AnalyticsService takes analyticsServiceQualifier2 and finishes with
        // z_2, so no later block depends on its result.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AnalyticsService::class,
                analyticsServiceQualifier2,
                AnalyticsListDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                analyticsServiceQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // Starts a five-block chain through AnalyticsProvider and two MediaPlayer registrations
        // that ends at LocalPlayerService. FirebaseUserProperties itself carries no value in.
        val analyticsFirebaseQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                FirebaseUserProperties::class,
                null,
                IdentityDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(module, factory, "ANALYTICS_FIREBASE")
        }

        // AnalyticsProvider again, now carrying analyticsFirebaseQualifier2. Across its three
        // registrations in define, only the middle value and the creation object change, here
        // FirebaseAnalyticsDefinition.
        val brightcoveQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AnalyticsProvider::class,
                analyticsFirebaseQualifier2,
                FirebaseAnalyticsDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), analyticsFirebaseQualifier2, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(module, factory, "BRIGHTCOVE_PLAYER")
        }

        // First MediaPlayer registration. Tracing the chain: ANALYTICS_FIREBASE yields
        // analyticsFirebaseQualifier2 for AnalyticsProvider, BRIGHTCOVE_PLAYER yields
        // brightcoveQualifier2 for this block, and JW_PLAYER yields jwQualifier2 for the next one.
        val jwQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaPlayer::class,
                brightcoveQualifier2,
                AuthenticationDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), brightcoveQualifier2, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(module, factory, "JW_PLAYER")
        }

        // Second MediaPlayer, carrying jwQualifier2 and created by PlaybackServiceDefinition. Its
        // RADIO_LOCAL_PLAYER_SERVICE call supplies radioLocalServiceQualifier2 to
        // LocalPlayerService.
        val radioLocalServiceQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaPlayer::class,
                jwQualifier2,
                PlaybackServiceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), jwQualifier2, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(
                module,
                factory,
                "RADIO_LOCAL_PLAYER_SERVICE",
            )
        }

        // Closes the chain begun at FirebaseUserProperties. Removing any link here means giving
        // the following block a different middle value, because each one reads its predecessor's
        // val.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                LocalPlayerService::class,
                radioLocalServiceQualifier2,
                MediaSourceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                radioLocalServiceQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // ForwardingExoPlayer factory through ExoPlayerDefinition. It stands outside every chain
        // and passes null as its middle value.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ForwardingExoPlayer::class,
                null,
                ExoPlayerDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ItemDisplayInfo factory through AccountRepositoryDefinition. It and ForwardingExoPlayer
        // sit between the two MediaPlayer chains without reading or producing a carried-over
        // value.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ItemDisplayInfo::class,
                null,
                AccountRepositoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // Starts a seven-block chain. ForegroundNotificationService is a singleton with no value
        // carried in, and its RADIO_PODCAST_CAST_PLAYER call keys the first of six MediaPlayer
        // blocks that follow.
        val radioPodcastCastQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ForegroundNotificationService::class,
                null,
                ForegroundNotificationServiceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(
                module,
                factory,
                "RADIO_PODCAST_CAST_PLAYER",
            )
        }

        // MediaPlayer carrying radioPodcastCastQualifier2, created by CastServiceDefinition. Its
        // RADIO_PODCAST_PLAYER_ROUTER result becomes radioPodcastRouterQualifier2.
        val radioPodcastRouterQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaPlayer::class,
                radioPodcastCastQualifier2,
                CastServiceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), radioPodcastCastQualifier2, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(module, factory, "RADIO_PODCAST_PLAYER_ROUTER")
        }

        // MediaPlayer carrying radioPodcastRouterQualifier2 through
        // RadioPodcastPlayerDefinition.instance. Its RADIO_LIVE_CAST_PLAYER result is handed on as
        // radioLiveCastQualifier2.
        val radioLiveCastQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaPlayer::class,
                radioPodcastRouterQualifier2,
                RadioPodcastPlayerDefinition.instance,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                radioPodcastRouterQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(
                module,
                factory,
                "RADIO_LIVE_CAST_PLAYER",
            )
        }

        // MediaPlayer carrying radioLiveCastQualifier2 through CastPlayerServiceDefinition. It
        // names its result RADIO_LIVE_PLAYER_ROUTER and stores it in radioLiveRouterQualifier2.
        val radioLiveRouterQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaPlayer::class,
                radioLiveCastQualifier2,
                CastPlayerServiceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), radioLiveCastQualifier2, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(module, factory, "RADIO_LIVE_PLAYER_ROUTER")
        }

        // MediaPlayer carrying radioLiveRouterQualifier2, created by
        // RadioLivePlayerDefinition.instance. Its AUDIO_PLAYER result becomes
        // audioPlayerQualifier2.
        val audioPlayerQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaPlayer::class,
                radioLiveRouterQualifier2,
                RadioLivePlayerDefinition.instance,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                radioLiveRouterQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(
                module,
                factory,
                "AUDIO_PLAYER",
            )
        }

        // MediaPlayer carrying audioPlayerQualifier2 through RadioLocalPlayerDefinition.instance.
        // Its LIVE_RADIO_PLAYER result, liveRadioQualifier2, feeds the final block of the chain.
        val liveRadioQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaPlayer::class,
                audioPlayerQualifier2,
                RadioLocalPlayerDefinition.instance,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                audioPlayerQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(
                module,
                factory,
                "LIVE_RADIO_PLAYER",
            )
        }

        // Last link, ending with z_2. MediaPlayer is registered eight times in define, always as
        // Kind.Singleton, and only the carried-over value and the creation object change from one
        // registration to the next.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MediaPlayer::class,
                liveRadioQualifier2,
                LiveRadioPlayerDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                liveRadioQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // TritonPlayer singleton through SingleContentRepositoryBinding. It is unchained and
        // placed after the MediaPlayer chain without reading from it.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                TritonPlayer::class,
                null,
                SingleContentRepositoryBinding,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // NetworkClient singleton through SingleNetworkClientBinding, with a null middle value and
        // the standard module.b() step.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                NetworkClient::class,
                null,
                SingleNetworkClientBinding,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // AudioDao factory. Its k_2.b call with PLAYER_SERVICE produces playerServiceQualifier2,
        // the middle value of the PlaybackController block below.
        val playerServiceQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AudioDao::class,
                null,
                FactoryConfigBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            k_2.b(module, factory, "PLAYER_SERVICE")
        }

        // As with ANALYTICS_SEGMENT and PLATFORM_NAME, a value produced after a factory
        // registration keys a singleton here. PlaybackController then ends with z_2.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                PlaybackController::class,
                playerServiceQualifier2,
                SinglePlayerRouterBinding,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                playerServiceQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // AppInfoProvider singleton through SingleAppInfoBinding, independent of the
        // PLAYER_SERVICE pair above it.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AppInfoProvider::class,
                null,
                SingleAppInfoBinding,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // LibraryContentSource factory created by ViewModelCatalogBinding, with a null middle
        // value.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                LibraryContentSource::class,
                null,
                ViewModelCatalogBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ConnectivityContentSource factory through CoroutineFactoryDefinition, unrelated to the
        // LibraryContentSource block despite the shared package.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ConnectivityContentSource::class,
                null,
                CoroutineFactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // SegmentTrackingObject singleton. Its ANALYTICS_COMSCORE call produces
        // analyticsComscoreQualifier2, which only the block below reads.
        val analyticsComscoreQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                SegmentTrackingObject::class,
                null,
                SegmentTrackingDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(module, factory, "ANALYTICS_COMSCORE")
        }

        // Third AnalyticsProvider registration, carrying analyticsComscoreQualifier2 and created
        // by DefaultStoreDefinition. It ends with z_2, closing this two-block pair.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AnalyticsProvider::class,
                analyticsComscoreQualifier2,
                DefaultStoreDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                analyticsComscoreQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // BranchDeepLinkHandler singleton through EmptyComponentDefinition, unchained.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                BranchDeepLinkHandler::class,
                null,
                EmptyComponentDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // ClientConfig factory. Its k_2.b call with PLATFORM_NAME produces platformNameQualifier2
        // and begins a three-block chain that ends in two String registrations.
        val platformNameQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ClientConfig::class,
                null,
                ClientFactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            k_2.b(module, factory, "PLATFORM_NAME")
        }

        // String bound as a singleton through AppPlatformNameDefinition. Besides the creation
        // object, platformNameQualifier2 is the only argument that differs from the String block
        // below.
        val platformHeaderQualifier2 = run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                String::class,
                platformNameQualifier2,
                AppPlatformNameDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), platformNameQualifier2, qualifiers.a())
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            androidx.compose.material3.c_2.j(module, factory, "PLATFORM_HEADER_NAME")
        }

        // Second String singleton, carrying platformHeaderQualifier2 and created by
        // AppPlatformDefinition. Its z_2 ending closes the platform chain.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                String::class,
                platformHeaderQualifier2,
                AppPlatformDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                platformHeaderQualifier2,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // FontSizeViewModel factory through ViewModelDefinition, with no carried-over value.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                FontSizeViewModel::class,
                null,
                ViewModelDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // AuthUrlBuilder factory created by AuthRepositoryDefinition.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AuthUrlBuilder::class,
                null,
                AuthRepositoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // Initializable singleton through AnalyticsTrackersDefinition. Because it is a singleton,
        // its wrapper can join module.b() when module.a() is true.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                Initializable::class,
                null,
                AnalyticsTrackersDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // Begins a run of sixteen unchained factory blocks, ending at StepDataFactory. Each one
        // reuses its local qualifier for the key and ends with z_2.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ResponsiveLayout::class,
                null,
                ResponsiveLayoutDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ImageFormat factory through ImageFormatDefinition.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ImageFormat::class,
                null,
                ImageFormatDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ImageSourceFactory factory, with its creation object read through
        // ImageSourceFactoryDefinition.instance.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ImageSourceFactory::class,
                null,
                ImageSourceFactoryDefinition.instance,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ContentMapper factory. Its creation object is PlaybackServicesFactory.instance.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ContentMapper::class,
                null,
                PlaybackServicesFactory.instance,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // AudioRouterFactory factory through AudioRouterFactoryDefinition.instance.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                AudioRouterFactory::class,
                null,
                AudioRouterFactoryDefinition.instance,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ContentListItemMapper factory created by ConnectAuthFactoryDefinition.instance.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ContentListItemMapper::class,
                null,
                ConnectAuthFactoryDefinition.instance,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // TabletAwareFactory factory through TabletAwareFactoryDefinition.instance.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                TabletAwareFactory::class,
                null,
                TabletAwareFactoryDefinition.instance,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ContentItemFactory factory through ContentItemFactoryDefinition, passed by bare name.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ContentItemFactory::class,
                null,
                ContentItemFactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // MixedContentItemUiStateFactory factory created by FactoryPlayerServiceBinding.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MixedContentItemUiStateFactory::class,
                null,
                FactoryPlayerServiceBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // MultiContentStateMapper factory through FactoryPlaybackBinding.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                MultiContentStateMapper::class,
                null,
                FactoryPlaybackBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // CustomPageStateFactory factory created by FactoryAnalyticsBinding. It is the first of
        // four state factories from ui.state.builder registered in a row.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                CustomPageStateFactory::class,
                null,
                FactoryAnalyticsBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // StoryStateFactory factory through FactoryTrackerBinding.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                StoryStateFactory::class,
                null,
                FactoryTrackerBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ReferenceStateFactory factory created by FactoryEmptyBinding.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ReferenceStateFactory::class,
                null,
                FactoryEmptyBinding,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // VideoStreamStateFactory factory through ServiceFactoryDefinition, the last of the
        // ui.state.builder group.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                VideoStreamStateFactory::class,
                null,
                ServiceFactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // StoryStyler factory created by RepositoryDefinition, with a null middle value.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                StoryStyler::class,
                null,
                RepositoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // StepDataFactory factory through UserServiceFactoryDefinition, closing the sixteen-block
        // factory run.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                StepDataFactory::class,
                null,
                UserServiceFactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // ThemeProvider is the last singleton in define, created by DefaultServiceDefinition. It
        // keeps the double qualifiers.a() call and the module.b() step.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                ThemeProvider::class,
                null,
                DefaultServiceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val key = f10.b_2.a(
                bean.b(),
                null,
                qualifiers.a()
            )
            val factory = h10.d_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            if (module.a()) module.b().add(factory)
            z_2(module, factory)
        }

        // LibrarySectionsData factory through CacheFactoryDefinition. From here to the end, every
        // block is an unchained factory.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                LibrarySectionsData::class,
                null,
                CacheFactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // VideoMoreMenuUiFactory factory created by ProfileViewModelDefinition.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                VideoMoreMenuUiFactory::class,
                null,
                ProfileViewModelDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // CancelCommand factory through OfferFactoryDefinition.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                CancelCommand::class,
                null,
                OfferFactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }

        // Final registration: RemoveDownloadCommand as a factory through FactoryDefinition.
        // Nothing after it reads a value from define.
        run {
            val qualifier = qualifiers.a()
            val bean = f10.a_2(
                qualifier,
                RemoveDownloadCommand::class,
                null,
                FactoryDefinition,
                Kind.Factory,
                emptyList()
            )
            val key = f10.b_2.a(bean.b(), null, qualifier)
            val factory = h10.a_2(bean)
            j10.a_2.f(module, key, factory, false, 4, null)
            z_2(module, factory)
        }
    }

    /**
     * Fills p1 through define and then returns the constant q0_2.a whatever was registered.
     * Calling it twice on one module repeats every registration with the same arguments.
     */
    override fun invoke(p1: j10.a_2): q0_2 {
        this.define(p1)
        return q0_2.a
    }
}
