/*
 * Creates a CustomPageMoreMenuUiFactory for Koin by wiring in the unqualified CommandFactory from
 * the scope as moreMenuCommandFactory. Koin's get throws if no CommandFactory is defined.
 */
package app.di

import app.menu.factory.CustomPageMoreMenuUiFactory
import app.moremenu.command.CommandFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithOneDep : Function2<Scope, ParametersHolder, CustomPageMoreMenuUiFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomPageMoreMenuUiFactory = CustomPageMoreMenuUiFactory(
        moreMenuCommandFactory = scope.get<CommandFactory>(null, null)
    )
}
