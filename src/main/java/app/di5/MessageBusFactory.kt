package app.di5

import app.message.MessageBus
import app.messaging.FlowMessageBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies; each invocation constructs a fresh FlowMessageBus.
 */
internal object MessageBusFactory : Function2<Scope, ParametersHolder, MessageBus> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = FlowMessageBus()
}
