package app.di3

import app.network3.RetrofitFactory
import n10.Scope
import app.network2.MoshiBuilder
import app.config2.ConfigApi

internal class RetrofitServiceDefinition : (Scope, k10.a_2) -> ConfigApi {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): ConfigApi {
        // Uses the builder registered under "CONFIG_MOSHI", not an unkeyed MoshiBuilder.
        val moshiBuilder: MoshiBuilder = scope.get(l10.b_2.b("CONFIG_MOSHI"))

        // A new Retrofit instance is built on every call before the ConfigApi proxy is created
        // from it.
        return RetrofitFactory(
            moshiBuilder = moshiBuilder,
            userAgentBuilder = scope.get(),
        ).buildRetrofit().create(ConfigApi::class.java)
    }

    companion object {
        val instance = RetrofitServiceDefinition()
    }
}
