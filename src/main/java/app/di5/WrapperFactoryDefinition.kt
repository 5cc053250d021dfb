/*
 * Koin definition returning a RealEstateTransactions as TransactionApi, built from one dependency
 * resolved by type; RealEstateRetrofitSingleton produces the same interface type.
 */
package app.di5

import app.realestate.RealEstateTransactions
import app.transaction.api.TransactionApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object WrapperFactoryDefinition : Function2<Scope, DefinitionParameters, TransactionApi> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = RealEstateTransactions(scope.get())
}
