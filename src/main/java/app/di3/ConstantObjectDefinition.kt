package app.di3

import n10.Scope
import app.network2.MoshiBuilder
import app.config2.ConfigMoshiFactory

internal class ConstantObjectDefinition : (Scope, k10.a_2) -> MoshiBuilder {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): MoshiBuilder {
        // ConfigMoshiFactory is a single object, so every resolution returns the same instance.
        return ConfigMoshiFactory
    }

    companion object {
        val instance = ConstantObjectDefinition()
    }
}
