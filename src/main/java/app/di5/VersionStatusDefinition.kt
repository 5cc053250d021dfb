/*
 * Binds VersionStatusService to a VersionStatusProvider, wrapping the VersionApi registered under
 * the QUB_MOBILE_RETROFIT_V1 qualifier and passed in as qubMobileService.
 */
package app.di5

import app.provider.VersionStatusProvider
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.version.VersionStatusService
import app.version2.VersionApi

internal object VersionStatusDefinition : Function2<Scope, ParametersHolder, VersionStatusService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VersionStatusService {
        // If no VersionApi is registered under that name, Koin throws when this definition runs.
        return VersionStatusProvider(
            qubMobileService = scope.get(
                VersionApi::class,
                named("QUB_MOBILE_RETROFIT_V1"),
                null
            )
        )
    }
}
