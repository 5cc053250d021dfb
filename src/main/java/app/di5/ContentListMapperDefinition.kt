/*
 * Creates FileEncryptionManagerImpl from the Android context held by Koin.
 * ServiceFactoryDefinition asks the scope for a FileEncryptionManager, which this definition can
 * supply.
 */
package app.di5

import app.download.FileEncryptionManager
import app.download.FileEncryptionManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object ContentListMapperDefinition : Function2<Scope, DefinitionParameters, FileEncryptionManager> {
    /**
     * androidContext() throws if Koin was started without an Android context.
     */
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): FileEncryptionManager = FileEncryptionManagerImpl(
        context = _scope.androidContext()
    )
}
