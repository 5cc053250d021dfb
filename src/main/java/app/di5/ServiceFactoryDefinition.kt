/*
 * Wraps the FileEncryptionManager from the scope in FileEncryptionServiceAdapter to expose it as a
 * FileEncryptionService. ContentListMapperDefinition shows one way that manager is created, from
 * the Android context.
 */
package app.di5

import app.download.FileEncryptionManager
import app.download.FileEncryptionService
import app.download.FileEncryptionServiceAdapter
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object ServiceFactoryDefinition : Function2<Scope, DefinitionParameters, FileEncryptionService> {
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): FileEncryptionService = FileEncryptionServiceAdapter(
        fileEncryptionManager = _scope.get<FileEncryptionManager>()
    )
}
