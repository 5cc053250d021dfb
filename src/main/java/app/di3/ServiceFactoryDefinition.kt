/*
 * Builds VideoStreamStateFactory as a VideoStreamStateFactoryImpl from the config provider, the
 * permission group checker and the step data factory, each fetched from the scope by type.
 */
package app.di3

import app.config.ConfigProvider
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import ui.state.builder.VideoStreamStateFactory
import ui.state.builder.VideoStreamStateFactoryImpl

internal object ServiceFactoryDefinition : Function2<Scope, DefinitionParameters, VideoStreamStateFactory> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): VideoStreamStateFactory {
        val config = scope.get<ConfigProvider>()
        val checker = scope.get<PermissionGroupChecker>()
        val dataFactory = scope.get<StepDataFactory>()
        // A missing definition for any of the three types fails the lookups above, before the
        // implementation is constructed.
        return VideoStreamStateFactoryImpl(
            configService = config,
            permissionService = checker,
            stepDataFactory = dataFactory
        )

    }

}
