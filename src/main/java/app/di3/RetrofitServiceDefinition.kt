/*
 * Creates the ConfigApi client. A RetrofitFactory is built from the CONFIG_MOSHI MoshiBuilder and
 * a UserAgentBuilder, and its built client then creates an implementation of the ConfigApi
 * interface.
 */
package app.di3

import app.network3.RetrofitFactory
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network2.MoshiBuilder
import app.config2.ConfigApi

internal class RetrofitServiceDefinition : (Scope, ParametersHolder) -> ConfigApi {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): ConfigApi {
        // The declared MoshiBuilder type tells get which type to look up under the CONFIG_MOSHI
        // name.
        val moshiBuilder: MoshiBuilder = scope.get(named("CONFIG_MOSHI"))

        return RetrofitFactory(
            moshiBuilder = moshiBuilder,
            userAgentBuilder = scope.get(),
        ).buildRetrofit().create(ConfigApi::class.java)
    }

    companion object {
        val instance = RetrofitServiceDefinition()
    }
}
