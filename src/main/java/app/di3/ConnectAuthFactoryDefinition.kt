package app.di3

import app.content.mapper.ContentListItemMapper
import n10.Scope
import x00.androidContext

internal class ConnectAuthFactoryDefinition : (Scope, k10.a_2) -> ContentListItemMapper {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): ContentListItemMapper {
        // The session API must come from the "QUB_CONNECT_AUTH_SERVICE" key. The context comes
        // from the scope's Android context, and the other dependencies are resolved by type.
        return ContentListItemMapper(
            context = scope.androidContext(),
            configProvider = scope.get(),
            sessionApi = scope.get(l10.b_2.b("QUB_CONNECT_AUTH_SERVICE")),
            groupChecker = scope.get(),
            featureChecker = scope.get(),
            dataFactory = scope.get(),
        )
    }

    companion object {
        val instance = ConnectAuthFactoryDefinition()
    }
}
