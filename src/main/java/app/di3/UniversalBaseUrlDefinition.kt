/*
 * Supplies the UserAgentBuilder as a UserAgentBuilderImpl built from the Android context and a
 * fixed string.
 */
package app.di3

import app.network3.UserAgentBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network2.UserAgentBuilder
import org.koin.android.ext.koin.androidContext

internal class UniversalBaseUrlDefinition : (Scope, ParametersHolder) -> UserAgentBuilder {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): UserAgentBuilder {
        // The string literal is passed unchanged on every resolution, and nothing else is read
        // from the scope.
        return UserAgentBuilderImpl(scope.androidContext(), "QUBuniversel")
    }

    companion object {
        val instance = UniversalBaseUrlDefinition()
    }
}
