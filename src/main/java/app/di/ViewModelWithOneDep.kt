package app.di

import app.config.ConfigProvider
import parameters.a_2
import org.koin.core.scope.Scope
import settings.SettingsViewModel

internal object ViewModelWithOneDep : Function2<Scope, a_2, SettingsViewModel> {
    /**
     * The remoteConfig parameter is fed from the unqualified ConfigProvider definition.
     */
    override fun invoke(scope: Scope, parameters: a_2): SettingsViewModel = SettingsViewModel(
        configService = scope.get<ConfigProvider>(null, null)
    )
}
