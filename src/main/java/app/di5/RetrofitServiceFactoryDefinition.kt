/*
 * Koin definition building a ContentDeepLinkFilter as DeepLinkFilter; its first argument is the
 * QUB_MOBILE_RETROFIT_V2-qualified object, and the other two are resolved by type.
 */
package app.di5

import app.deeplink.ContentDeepLinkFilter
import deeplink2.DeepLinkFilter
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RetrofitServiceFactoryDefinition : Function2<Scope, DefinitionParameters, DeepLinkFilter> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ContentDeepLinkFilter(scope.get(named("QUB_MOBILE_RETROFIT_V2")), scope.get(), scope.get())
}
