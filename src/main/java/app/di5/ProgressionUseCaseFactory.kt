/*
 * Binds ProgressionUseCase to DefaultProgressionUseCase, passing it the repository resolved from
 * the Koin scope by its parameter type.
 */
package app.di5

import app.progression.ProgressionUseCase
import app.progression.impl.DefaultProgressionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressionUseCaseFactory : Function2<Scope, ParametersHolder, ProgressionUseCase> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = DefaultProgressionUseCase(repository = s.get())
}
