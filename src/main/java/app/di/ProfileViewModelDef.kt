/*
 * Koin definition that builds a VideoParentViewModel from fourteen scope dependencies, resolved
 * into locals and then passed positionally to the constructor. It mirrors the TelraFenViewModel
 * definition in SettingsViewModelDef. It differs in ResumeStateSource and in the relative order of
 * positionResolver and adViewLoader in the argument list. All lookups are required, so a missing
 * definition stops the build; the parameters holder is unused.
 */
package app.di

import tracking.AnalyticsEventService
import org.koin.core.parameter.ParametersHolder
import app.popup.ExclusiveContentService
import advertisement.PositionResolver
import ads2.AdViewLoader
import app.ixtevia.IxteViaPagingSource
import app.network.api.ContentListApi
import video.parent.ResumeStateSource
import video.parent.VideoParentViewModel
import app.time.Clock
import app.config.ConfigProvider
import content4.ContentLazyLoader
import app.moremenu.command.ShareCommand
import org.koin.core.qualifier.named
import app.content.mapper.MultiContentStateMapper
import multicontent.ContentItemHandler
import org.koin.core.scope.Scope
import app.feature.FeatureChecker

internal object ProfileViewModelDef : (Scope, ParametersHolder) -> VideoParentViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoParentViewModel {
        // Dependencies are resolved in this order, then passed in constructor order
        val ixteViaPagingSource = scope.get<IxteViaPagingSource>()
        // Only this lookup carries a qualifier; it matches a definition registered under the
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
        val adViewLoader = scope.get<AdViewLoader>()
        // Resolved near the end but passed as the first constructor argument.
        val contentListApi = scope.get<ContentListApi>()
        // resumeStateSource is the one dependency here that the TelraFenViewModel definition
        // lacks. It goes last in the constructor call.
        val resumeStateSource = scope.get<ResumeStateSource>()
        // Here positionResolver precedes adViewLoader, while the TelraFenViewModel call passes
        // them the other way round, so the two argument lists cannot be copied between files
        // unchanged.
        return VideoParentViewModel(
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
            positionResolver,
            adViewLoader,
            resumeStateSource
        )
    }
}
