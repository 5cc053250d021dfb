/*
 * Koin definition that builds the home feed view model with named arguments, mixing required,
 * named and optional dependencies.
 */
package app.di

import app.home3.HomeFeedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The home feed: analytics from the "ANALYTICS_EVENT_SERVICE" definition; the reference entities and
 * the state mapper are optional (null when nothing is registered), the rest resolve by type.
 */
internal object HomeFeedViewModelDefinition : (Scope, ParametersHolder) -> HomeFeedViewModel {
    /**
     * getOrNull gives null when no definition matches, so the view model receives null for a
     * missing reference data source or state mapper, while every scope.get fails instead when its
     * type is missing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeFeedViewModel =
        HomeFeedViewModel(
            analyticsEventService = scope.get(named("ANALYTICS_EVENT_SERVICE")),
            homeFeedPagingSource = scope.get(),
            getCompleteInfoService = scope.get(),
            lazyLoadContentUseCase = scope.get(),
            browseStateService = scope.get(),
            refreshStateService = scope.get(),
            referenceEntitiesDataSource = scope.getOrNull(),
            multiContentStateMapper = scope.getOrNull(),
            shareCommand = scope.get(),
            clock = scope.get(),
            configService = scope.get(),
            advertisementPositionResolver = scope.get(),
        )
}
