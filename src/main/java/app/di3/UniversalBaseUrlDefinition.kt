package app.di3

import app.network3.UserAgentBuilderImpl
import n10.Scope
import app.network2.UserAgentBuilder
import x00.androidContext

internal class UniversalBaseUrlDefinition : (Scope, k10.a_2) -> UserAgentBuilder {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): UserAgentBuilder {
        // Builds the user agent from the context and the fixed name "QUBuniversel". Each call
        // creates a new builder.
        return UserAgentBuilderImpl(scope.androidContext(), "QUBuniversel")
    }

    companion object {
        val instance = UniversalBaseUrlDefinition()
    }
}
