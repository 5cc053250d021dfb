/*
 * Koin definition that gathers thirteen required dependencies from the scope into locals and
 * passes them positionally to the TelraFenViewModel constructor. It shares every dependency with
 * the VideoParentViewModel definition in ProfileViewModelDef except ResumeStateSource. A
 * definition missing for any of these therefore makes both view model lookups fail in the same
 * scope.
 */
package app.di

import tracking.AnalyticsEventService
import org.koin.core.parameter.ParametersHolder
import app.popup.ExclusiveContentService
import advertisement.PositionResolver
import ads2.AdViewLoader
import app.ixtevia.IxteViaPagingSource
import app.network.api.ContentListApi
import app.time.Clock
import app.config.ConfigProvider
import content4.ContentLazyLoader
import app.moremenu.command.ShareCommand
import org.koin.core.qualifier.named
import app.content.mapper.MultiContentStateMapper
import multicontent.ContentItemHandler
import org.koin.core.scope.Scope
import app.telrafen.TelraFenViewModel
import app.feature.FeatureChecker

/**
 * Builds TelraFenViewModel from the scope; the parameters argument is never read.
 */
internal object SettingsViewModelDef : (Scope, ParametersHolder) -> TelraFenViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TelraFenViewModel {
        // Dependencies are resolved in this order, then passed in constructor order
        val ixteViaPagingSource = scope.get<IxteViaPagingSource>()
        // The only qualified lookup: it matches just an AnalyticsEventService registered under the
        // ANALYTICS_EVENT_SERVICE name.
        val analyticsEventService = scope.get<AnalyticsEventService>(qualifier = named(name = "ANALYTICS_EVENT_SERVICE"))
        val contentItemHandler = scope.get<ContentItemHandler>()
        val contentLazyLoader = scope.get<ContentLazyLoader>()
        val featureChecker = scope.get<FeatureChecker>()
        val exclusiveContentService = scope.get<ExclusiveContentService>()
        val multiContentStateMapper = scope.get<MultiContentStateMapper>()
        val shareCommand = scope.get<ShareCommand>()
        val clock = scope.get<Clock>()
        val configProvider = scope.get<ConfigProvider>()
        val positionResolver = scope.get<PositionResolver>()
        // contentListApi is resolved second to last but passed first.
        val contentListApi = scope.get<ContentListApi>()
        val adViewLoader = scope.get<AdViewLoader>()
        // adViewLoader is passed before positionResolver here, the reverse of the
        // VideoParentViewModel call, even though both definitions resolve the two in the same
        // relative order.
        return TelraFenViewModel(
            contentListApi,
            ixteViaPagingSource,
            contentItemHandler,
            analyticsEventService,
            contentLazyLoader,
            featureChecker,
            exclusiveContentService,
            multiContentStateMapper,
            shareCommand,
            clock,
            configProvider,
            adViewLoader,
            positionResolver
        )
    }
}
