package app.di5

import app.provider.VersionStatusProvider
import app.version.VersionStatusService
import app.version2.VersionApi

internal object VersionStatusDefinition : Function2<n10.a_2, k10.a_2, VersionStatusService> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): VersionStatusService {
        // VersionApi comes from the QUB_MOBILE_RETROFIT_V1 string and is not built by a
        // RetrofitProvider here.
        return VersionStatusProvider(
            api = scope.c(
                VersionApi::class,
                l10.b_2.b("QUB_MOBILE_RETROFIT_V1"),
                null
            )
        )
    }
}
