/*
 * Creates a ShareCommand whose single dependency, the share content use case, is resolved by type
 * from the Koin scope.
 */
package app.di

import app.moremenu.command.ShareCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheFactoryDef : Function2<Scope, ParametersHolder, ShareCommand> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ShareCommand {
        return (ShareCommand(shareContentUseCase = p1.get(parameters = null, qualifier = null)))
    }
}
