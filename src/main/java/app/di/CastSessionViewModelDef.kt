/*
 * Koin definition that builds a VideoDetailsViewModel from twenty-three scope dependencies,
 * resolved into locals and then passed positionally. Twenty-one are required, and
 * PropertiesProvider and AdsParametersProvider are optional and may be null. Compared with the
 * VideoStreamViewModel definition, it adds ContentListApi, MultiContentStateMapper,
 * ConnectionStatusProvider, OfflineVideoManager, VideoCache and PreferenceStore. It also takes
 * EmptyVideoPagingSource where that one takes VideoStreamPagingSource. The parameters holder is
 * unused.
 */
package app.di

import tracking.AnalyticsEventService
import org.koin.core.parameter.ParametersHolder
import app.popup.ExclusiveContentService
import tasks.Task2
import com.sydarix.googlecast.CastTrackingObject
import app.videoplayer.EmptyVideoPagingSource
import app.videoplayer.VideoDetailsViewModel
import advertisement.AdsParametersProvider
import advertisement.PositionResolver
import app.session.SessionApi
import app.network.api.ContentListApi
import app.network.api.VideoCache
import app.time.Clock
import permission2.PermissionChecker
import analytics.PropertiesProvider
import app.config.ConfigProvider
import content4.ContentLazyLoader
import app.moremenu.command.ShareCommand
import org.koin.core.qualifier.named
import app.content.mapper.MultiContentStateMapper
import multicontent.ContentItemHandler
import org.koin.core.scope.Scope
import app.network2.ConnectionStatusProvider
import app.prefs.PreferenceStore
import app.feature.FeatureChecker
import app.device.info.DeviceInfo
import app.offline.OfflineVideoManager

internal object CastSessionViewModelDef : (Scope, ParametersHolder) -> VideoDetailsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoDetailsViewModel {
        // Dependencies are resolved in this order, then passed in constructor order
        val contentListApi = scope.get<ContentListApi>()
        val multiContentStateMapper = scope.get<MultiContentStateMapper>()
        val connectionStatusProvider = scope.get<ConnectionStatusProvider>()
        // Qualified lookups: AnalyticsEventService here and SessionApi below match only
        // definitions registered under these exact names.
        val analyticsEventService = scope.get<AnalyticsEventService>(qualifier = named(name = "ANALYTICS_EVENT_SERVICE"))
        val configProvider = scope.get<ConfigProvider>()
        val offlineVideoManager = scope.get<OfflineVideoManager>()
        val featureChecker = scope.get<FeatureChecker>()
        val deviceInfo = scope.get<DeviceInfo>()
        val castTrackingObject = scope.get<CastTrackingObject>()
        // Resolved after castTrackingObject, yet passed just before it in the constructor call.
        val sessionApi = scope.get<SessionApi>(qualifier = named(name = "QUB_CONNECT_AUTH_SERVICE"))
        val emptyVideoPagingSource = scope.get<EmptyVideoPagingSource>()
        val contentItemHandler = scope.get<ContentItemHandler>()
        val contentLazyLoader = scope.get<ContentLazyLoader>()
        val exclusiveContentService = scope.get<ExclusiveContentService>()
        val task2 = scope.get<Task2>()
        // videoCache is resolved after task2 but sits between contentItemHandler and
        // contentLazyLoader in the argument list.
        val videoCache = scope.get<VideoCache>()
        val preferenceStore = scope.get<PreferenceStore>()
        val shareCommand = scope.get<ShareCommand>()
        val clock = scope.get<Clock>()
        val positionResolver = scope.get<PositionResolver>()
        // These two use getOrNull, so a scope without them yields null rather than an error. They
        // and permissionChecker end the argument list, with the nullable pair last.
        val propertiesProvider = scope.getOrNull<PropertiesProvider>()
        val adsParametersProvider = scope.getOrNull<AdsParametersProvider>()
        val permissionChecker = scope.get<PermissionChecker>()
        // Arguments are positional, so this list, not the order of the vals above, has to match
        // the constructor's parameter order.
        return VideoDetailsViewModel(
            contentListApi,
            multiContentStateMapper,
            connectionStatusProvider,
            analyticsEventService,
            configProvider,
            offlineVideoManager,
            featureChecker,
            deviceInfo,
            sessionApi,
            castTrackingObject,
            emptyVideoPagingSource,
            contentItemHandler,
            videoCache,
            contentLazyLoader,
            exclusiveContentService,
            task2,
            preferenceStore,
            shareCommand,
            clock,
            positionResolver,
            permissionChecker,
            propertiesProvider,
            adsParametersProvider
        )
    }
}
