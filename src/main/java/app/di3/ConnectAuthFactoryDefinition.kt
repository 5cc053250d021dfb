/*
 * Builds a ContentListItemMapper from the Android context and five scope dependencies, one of them
 * the authentication service stored under the QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di3

import app.content.mapper.ContentListItemMapper
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal class ConnectAuthFactoryDefinition : (Scope, ParametersHolder) -> ContentListItemMapper {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ContentListItemMapper {
        // Each argument except the authentication service is resolved by its declared parameter
        // type, so each of those types needs an unqualified definition in the scope.
        return ContentListItemMapper(
            context = scope.androidContext(),
            configService = scope.get(),
            authenticationService = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            permissionService = scope.get(),
            featureFlagService = scope.get(),
            stepDataFactory = scope.get(),
        )
    }

    companion object {
        val instance = ConnectAuthFactoryDefinition()
    }
}
