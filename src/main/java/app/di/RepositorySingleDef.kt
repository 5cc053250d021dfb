/*
 * Supplies NavMoreMenuController as the NavMoreMenuPresenter type, wiring in the browse state
 * service resolved by type from the scope.
 */
package app.di

import app.navmore.NavMoreMenuController
import org.koin.core.parameter.ParametersHolder
import app.navmore.NavMoreMenuPresenter
import org.koin.core.scope.Scope

internal object RepositorySingleDef : Function2<Scope, ParametersHolder, NavMoreMenuPresenter> {

    override fun invoke(p1: Scope, p2: ParametersHolder): NavMoreMenuPresenter {
        return (NavMoreMenuController(browseStateService = p1.get(parameters = null, qualifier = null)))
    }
}
