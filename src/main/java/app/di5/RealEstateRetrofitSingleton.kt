/*
 * Koin definition creating a RealEstateProvider around the object qualified REAL_ESTATE_RETROFIT;
 * RealEstateApi is only a local alias for app.transaction.api.TransactionApi, the type
 * WrapperFactoryDefinition also returns.
 */
package app.di5

import app.transaction.api.TransactionApi as RealEstateApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import realestate.provider.RealEstateProvider

internal object RealEstateRetrofitSingleton : Function2<Scope, DefinitionParameters, RealEstateApi> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = RealEstateProvider(scope.get(named("REAL_ESTATE_RETROFIT")))
}
