/*
 * Koin definition that supplies the settings holder.
 */
package app.di

import app.settings.AppSettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** [AppSettingsHolder] needs nothing from the scope. */
internal object AppSettingsHolderDefinition : (Scope, ParametersHolder) -> AppSettingsHolder {
    /**
     * Each call returns a new AppSettingsHolder with no arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppSettingsHolder = AppSettingsHolder()
}
