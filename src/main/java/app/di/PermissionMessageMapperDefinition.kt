/*
 * Koin definition that binds PermissionMessageMapper to MessageDialogFactory.
 */
package app.di

import app.popup.MessageDialogFactory
import app.popup.PermissionMessageMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The message dialogs are built by [MessageDialogFactory], which needs nothing from the scope. */
internal object PermissionMessageMapperDefinition : (Scope, ParametersHolder) -> PermissionMessageMapper {
    /**
     * Each call returns a new factory, seen by callers only through the PermissionMessageMapper
     * interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionMessageMapper = MessageDialogFactory()
}
