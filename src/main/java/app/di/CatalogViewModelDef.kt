package app.di

import app.library2.LibraryContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CatalogViewModelDef : Function2<Scope, ParametersHolder, LibraryContentViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): LibraryContentViewModel {
        // The session API must be the QUB_CONNECT_AUTH_SERVICE named definition, the same name
        // DeepLinkController uses for DeepLinkApi. The other eight arguments resolve by type
        // without a qualifier.
        return (LibraryContentViewModel(p_LibraryContentSource = p1.get(parameters = null, qualifier = null), p_ContentLibraryService = p1.get(parameters = null, qualifier = null), p_MixedContentItemUiStateFactory = p1.get(parameters = null, qualifier = null), p_ContentLookupApi = p1.get(parameters = null, qualifier = null), p_SessionApi = p1.get(parameters = null, qualifier = named("QUB_CONNECT_AUTH_SERVICE")), p_ScreenRepository = p1.get(parameters = null, qualifier = null), p_MultiContentStateMapper = p1.get(parameters = null, qualifier = null), p_Clock = p1.get(parameters = null, qualifier = null), p_ConfigProvider = p1.get(parameters = null, qualifier = null)))
    }
}
