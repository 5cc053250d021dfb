/*
 * Creates a DatabaseProviderImpl from the Android context. FactoryConfigBinding resolves this
 * DatabaseProvider type to reach musicDao, so it must be resolvable before that DAO is requested.
 */
package app.di3

import app.database.DatabaseProvider
import app.database.DatabaseProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object SingleNetworkClientBinding : Function2<Scope, DefinitionParameters, DatabaseProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DatabaseProvider = DatabaseProviderImpl(scope.androidContext())
}
