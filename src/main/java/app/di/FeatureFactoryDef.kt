package app.di

import multicontent.ContentItemHandler
import org.koin.core.parameter.ParametersHolder
import multicontent.GetCompleteInfoService
import org.koin.core.scope.Scope

internal object FeatureFactoryDef : Function2<Scope, ParametersHolder, ContentItemHandler> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ContentItemHandler {
        // Callers asking for ContentItemHandler receive a GetCompleteInfoService. All five of its
        // dependencies resolve by type, unqualified.
        return (GetCompleteInfoService(p_ContentSelectionApi = p1.get(parameters = null, qualifier = null), p_TransactionApi = p1.get(parameters = null, qualifier = null), p_CustomPageStateFactory = p1.get(parameters = null, qualifier = null), p_VideoStreamStateFactory = p1.get(parameters = null, qualifier = null), p_ContentMapper = p1.get(parameters = null, qualifier = null)))
    }
}
