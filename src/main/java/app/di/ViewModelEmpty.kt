package app.di

import parameters.a_2
import app.moremenu.MoreMenuViewModel
import org.koin.core.scope.Scope

internal object ViewModelEmpty : Function2<Scope, a_2, MoreMenuViewModel> {
    /**
     * Takes nothing from the scope; each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: a_2): MoreMenuViewModel = MoreMenuViewModel()
}
