/*
 * Koin definition that builds a SlugServiceProvider as SlugAppSchemeResolver from the object
 * registered under the SLUG_SERVICE_RETROFIT qualifier, ignoring the call parameters.
 */
package app.di5

import app.slug.SlugAppSchemeResolver
import app.slug3.SlugServiceProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SlugServiceSingleton : Function2<Scope, DefinitionParameters, SlugAppSchemeResolver> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = SlugServiceProvider(scope.get(named("SLUG_SERVICE_RETROFIT")))
}
