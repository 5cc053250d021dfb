package app.di5

import app.message.MessageBus
import app.message.impl.DefaultMessageBus
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * Has no dependencies; each invocation constructs a fresh DefaultMessageBus.
 */
internal object MessageBusFactory : Function2<Scope, a_2, MessageBus> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = DefaultMessageBus()
}
