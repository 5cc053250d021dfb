package app.di

import app.menu.factory.CustomPageMoreMenuUiFactory
import app.moremenu.command.CommandFactory
import parameters.a_2
import org.koin.core.scope.Scope

internal object FactoryWithOneDep : Function2<Scope, a_2, CustomPageMoreMenuUiFactory> {
    /**
     * Unlike the other more-menu factories, this one needs only CommandFactory.
     */
    override fun invoke(scope: Scope, parameters: a_2): CustomPageMoreMenuUiFactory = CustomPageMoreMenuUiFactory(
        commandFactory = scope.get<CommandFactory>(null, null)
    )
}
