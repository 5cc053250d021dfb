/*
 * Hands Koin a new MoreMenuViewModel from its no-argument constructor; no scope lookups are made,
 * so no missing dependency can stop it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.moremenu.MoreMenuViewModel
import org.koin.core.scope.Scope

internal object ViewModelEmpty : Function2<Scope, ParametersHolder, MoreMenuViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MoreMenuViewModel = MoreMenuViewModel()
}
