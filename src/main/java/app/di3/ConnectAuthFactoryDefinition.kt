package app.di3

import app.content.mapper.ContentListItemMapper
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal class ConnectAuthFactoryDefinition : (Scope, ParametersHolder) -> ContentListItemMapper {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ContentListItemMapper {
        // The session API must come from the "QUB_CONNECT_AUTH_SERVICE" key. The context comes
        // from the scope's Android context, and the other dependencies are resolved by type.
        return ContentListItemMapper(
            context = scope.androidContext(),
            configProvider = scope.get(),
            sessionApi = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            groupChecker = scope.get(),
            featureChecker = scope.get(),
            dataFactory = scope.get(),
        )
    }

    companion object {
        val instance = ConnectAuthFactoryDefinition()
    }
}
