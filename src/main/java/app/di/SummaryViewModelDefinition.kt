/*
 * Builds a new SummaryViewModel each time Koin invokes this definition, ignoring the scope and any
 * passed parameters.
 */
package app.di

import app.summary.SummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** [SummaryViewModel] needs nothing from the scope. */
internal object SummaryViewModelDefinition : (Scope, ParametersHolder) -> SummaryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SummaryViewModel = SummaryViewModel()
}
