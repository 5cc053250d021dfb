package app.di3

import mapper.ContentMapper
import mapper.ContentMapperImpl
import n10.Scope
import x00.androidContext

internal class AudioRouterFactoryDefinition : (Scope, k10.a_2) -> ContentMapper {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): ContentMapper {
        // Exposes the ContentMapperImpl implementation only through the ContentMapper type, so
        // callers cannot reach members outside that interface.
        return ContentMapperImpl(
            context = scope.androidContext(),
            configProvider = scope.get(),
            groupChecker = scope.get(),
            featureChecker = scope.get(),
            dataFactory = scope.get()
        )
    }

    companion object {
        val instance = AudioRouterFactoryDefinition()
    }
}
