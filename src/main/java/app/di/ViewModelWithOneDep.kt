/*
 * Builds a SettingsViewModel for Koin around the unqualified ConfigProvider in scope, passed as
 * configService; get throws when none is defined.
 */
package app.di

import app.config.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsViewModel

internal object ViewModelWithOneDep : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel = SettingsViewModel(
        configService = scope.get<ConfigProvider>(null, null)
    )
}
