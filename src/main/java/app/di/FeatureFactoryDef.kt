package app.di

import multicontent.ContentItemHandler
import multicontent.GetCompleteInfoService
import org.koin.core.scope.Scope

internal object FeatureFactoryDef : Function2<Scope, k10.a_2, ContentItemHandler> {

    override fun invoke(p1: Scope, p2: k10.a_2): ContentItemHandler {
        // Callers asking for ContentItemHandler receive a GetCompleteInfoService. All five of its
        // dependencies resolve by type, unqualified.
        return (GetCompleteInfoService(p_ContentSelectionApi = p1.get(parameters = null, qualifier = null), p_TransactionApi = p1.get(parameters = null, qualifier = null), p_CustomPageStateFactory = p1.get(parameters = null, qualifier = null), p_VideoStreamStateFactory = p1.get(parameters = null, qualifier = null), p_ContentMapper = p1.get(parameters = null, qualifier = null)))
    }
}
