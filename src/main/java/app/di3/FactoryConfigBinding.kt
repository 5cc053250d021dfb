/*
 * Supplies an AudioDao by resolving the scope's DatabaseProvider and reading musicDao from its db,
 * so the DAO is taken from that provider's database rather than built here.
 */
package app.di3

import app.audio.AudioDao
import app.database.DatabaseProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FactoryConfigBinding : Function2<Scope, DefinitionParameters, AudioDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AudioDao = scope.get<DatabaseProvider>().db.musicDao
}
