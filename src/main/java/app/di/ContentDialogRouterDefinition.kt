/*
 * Koin definition that builds the content dialog router.
 */
package app.di

import app.dialog.ContentDialogRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Exclusive-content and permission dialogs. */
internal object ContentDialogRouterDefinition : (Scope, ParametersHolder) -> ContentDialogRouter {
    /**
     * Each call builds a new router from two dependencies resolved by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentDialogRouter =
        ContentDialogRouter(scope.get(), scope.get())
}
