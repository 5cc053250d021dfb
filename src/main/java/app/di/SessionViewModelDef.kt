package app.di

import app.home2.HomePageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionViewModelDef : Function2<Scope, ParametersHolder, HomePageViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): HomePageViewModel {
        // Each argument is looked up by type with no qualifier. Kotlin evaluates named arguments
        // in the order written, so resolution follows this order.
        return (HomePageViewModel(p_HomePagePagingSource = p1.get(parameters = null, qualifier = null), p_ContentItemHandler = p1.get(parameters = null, qualifier = null), p_ContentLazyLoader = p1.get(parameters = null, qualifier = null), p_ShareCommand = p1.get(parameters = null, qualifier = null), p_Clock = p1.get(parameters = null, qualifier = null), p_ConfigProvider = p1.get(parameters = null, qualifier = null), p_PositionResolver = p1.get(parameters = null, qualifier = null)))
    }
}
