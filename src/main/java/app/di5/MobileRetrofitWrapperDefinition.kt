/*
 * Exposes the qualified PfuApiService as a ContentRemoteSource by wrapping it in
 * MobileRetrofitWrapperImpl. The wrapper has no other dependency, so resolution fails only if that
 * qualified service is missing.
 */
package app.di5

import app.pfu.PfuApiService
import content3.ContentRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import provider.MobileRetrofitWrapperImpl

internal object MobileRetrofitWrapperDefinition : Function2<Scope, ParametersHolder, ContentRemoteSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ContentRemoteSource {
        val element = scope.get<PfuApiService>(named("QUB_MOBILE_RETROFIT_V2"), null)
        return MobileRetrofitWrapperImpl(element)
    }
}
