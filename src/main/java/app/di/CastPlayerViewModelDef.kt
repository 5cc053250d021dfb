/*
 * Koin definition that builds a VideoStreamViewModel: seventeen dependencies are resolved from the
 * scope into locals, then passed positionally to the constructor. Fifteen are required, while
 * PropertiesProvider and AdsParametersProvider are optional. The parameters holder is ignored.
 */
package app.di

import tracking.AnalyticsEventService
import org.koin.core.parameter.ParametersHolder
import app.popup.ExclusiveContentService
import tasks.Task2
import com.sydarix.googlecast.CastTrackingObject
import advertisement.AdsParametersProvider
import advertisement.PositionResolver
import app.summary.color.VideoStreamPagingSource
import app.summary.color.VideoStreamViewModel
import app.session.SessionApi
import app.time.Clock
import permission2.PermissionChecker
import app.config.ConfigProvider
import analytics.PropertiesProvider
import content4.ContentLazyLoader
import app.moremenu.command.ShareCommand
import org.koin.core.qualifier.named
import multicontent.ContentItemHandler
import org.koin.core.scope.Scope
import app.feature.FeatureChecker
import app.device.info.DeviceInfo

internal object CastPlayerViewModelDef : (Scope, ParametersHolder) -> VideoStreamViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoStreamViewModel {
        // Dependencies are resolved in this order, then passed in constructor order
        val analyticsEventService = scope.get<AnalyticsEventService>(qualifier = named(name = "ANALYTICS_EVENT_SERVICE"))
        val configProvider = scope.get<ConfigProvider>()
        // Both this SessionApi and the AnalyticsEventService above are fetched by name qualifier,
        // so a definition registered without that exact name is not found.
        val sessionApi = scope.get<SessionApi>(qualifier = named(name = "QUB_CONNECT_AUTH_SERVICE"))
        val featureChecker = scope.get<FeatureChecker>()
        val deviceInfo = scope.get<DeviceInfo>()
        val castTrackingObject = scope.get<CastTrackingObject>()
        val videoStreamPagingSource = scope.get<VideoStreamPagingSource>()
        val contentItemHandler = scope.get<ContentItemHandler>()
        val contentLazyLoader = scope.get<ContentLazyLoader>()
        val exclusiveContentService = scope.get<ExclusiveContentService>()
        val task2 = scope.get<Task2>()
        val shareCommand = scope.get<ShareCommand>()
        val clock = scope.get<Clock>()
        val positionResolver = scope.get<PositionResolver>()
        // getOrNull returns null instead of throwing when no definition exists, so these two may
        // be absent and the constructor has to accept null for both.
        val propertiesProvider = scope.getOrNull<PropertiesProvider>()
        val adsParametersProvider = scope.getOrNull<AdsParametersProvider>()
        // Resolved last but not passed last: in the constructor call permissionChecker comes
        // before the two nullable providers, which close the argument list.
        val permissionChecker = scope.get<PermissionChecker>()
        // Any get above that fails has already aborted the build, so the constructor runs only
        // once every required dependency exists.
        return VideoStreamViewModel(
            analyticsEventService,
            configProvider,
            sessionApi,
            featureChecker,
            deviceInfo,
            castTrackingObject,
            videoStreamPagingSource,
            contentItemHandler,
            contentLazyLoader,
            exclusiveContentService,
            task2,
            shareCommand,
            clock,
            positionResolver,
            permissionChecker,
            propertiesProvider,
            adsParametersProvider
        )
    }
}
