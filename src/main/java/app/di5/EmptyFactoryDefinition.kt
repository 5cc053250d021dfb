/*
 * Koin definition that returns a LocalFileReaderImpl as LocalFileReader, built without taking any
 * dependencies from the scope.
 */
package app.di5

import app.download.LocalFileReader
import app.download.LocalFileReaderImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object EmptyFactoryDefinition : Function2<Scope, DefinitionParameters, LocalFileReader> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = LocalFileReaderImpl()
}
