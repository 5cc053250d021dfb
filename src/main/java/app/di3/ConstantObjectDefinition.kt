/*
 * Hands out the ConfigMoshiFactory object as a MoshiBuilder.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.network2.MoshiBuilder
import app.config2.ConfigMoshiFactory

internal class ConstantObjectDefinition : (Scope, ParametersHolder) -> MoshiBuilder {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): MoshiBuilder {
        // ConfigMoshiFactory is an object declaration, so every resolution returns the same
        // instance.
        return ConfigMoshiFactory
    }

    companion object {
        val instance = ConstantObjectDefinition()
    }
}
