package app.di5

import app.progression.ProgressionUseCase
import app.progression.impl.DefaultProgressionUseCase
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * DefaultProgressionUseCase depends on one repository, resolved by type.
 */
internal object ProgressionUseCaseFactory : Function2<Scope, a_2, ProgressionUseCase> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = DefaultProgressionUseCase(repository = s.get())
}
