/*
 * Koin definition creating a DownloadCompleteReceiver through its no-argument constructor; neither
 * the scope nor the parameters are read.
 */
package app.di5

import app.download.DownloadCompleteReceiver
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptyDefaultSingleton : Function2<Scope, DefinitionParameters, DownloadCompleteReceiver> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = DownloadCompleteReceiver()
}
