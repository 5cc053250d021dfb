/*
 * Builds a GetCompleteInfoService and hands it out as the ContentItemHandler type.
 */
package app.di

import multicontent.ContentItemHandler
import org.koin.core.parameter.ParametersHolder
import multicontent.GetCompleteInfoService
import org.koin.core.scope.Scope

internal object FeatureFactoryDef : Function2<Scope, ParametersHolder, ContentItemHandler> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ContentItemHandler {
        // All five collaborators, including the two UI state builders and the card factory,
        // resolve by type alone, with no parameters or qualifiers passed.
        return (GetCompleteInfoService(getStateFavoriteUseCase = p1.get(parameters = null, qualifier = null), getRealEstateTransactionsUseCase = p1.get(parameters = null, qualifier = null), standaloneCustomPageItemUiStateBuilder = p1.get(parameters = null, qualifier = null), standaloneVideoStreamItemUiStateBuilder = p1.get(parameters = null, qualifier = null), cardItemUiStateFactory = p1.get(parameters = null, qualifier = null)))
    }
}
