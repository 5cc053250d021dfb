/*
 * Builds the HomePageViewModel from seven lookups in the given Koin scope.
 */
package app.di

import app.home2.HomePageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionViewModelDef : Function2<Scope, ParametersHolder, HomePageViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): HomePageViewModel {
        // Each argument, including the clock, config service and position resolver, is resolved by
        // type with no qualifier, so each needs a matching definition reachable from this scope.
        return (HomePageViewModel(homePagePagingSource = p1.get(parameters = null, qualifier = null), getCompleteInfoService = p1.get(parameters = null, qualifier = null), lazyLoadContentUseCase = p1.get(parameters = null, qualifier = null), shareCommand = p1.get(parameters = null, qualifier = null), clock = p1.get(parameters = null, qualifier = null), configService = p1.get(parameters = null, qualifier = null), advertisementPositionResolver = p1.get(parameters = null, qualifier = null)))
    }
}
