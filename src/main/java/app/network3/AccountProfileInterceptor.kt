/*
 * Adds the stored account profile id, when one is set, to each request as the
 * x-pfu-account-profile-id header.
 */
package app.network3

import app.prefs.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response

class AccountProfileInterceptor(
    private val propertiesService: PreferenceStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on every request, so a profile change applies to the next call. Null or blank
        // passes an unchanged copy of the request.
        val accountProfileId = propertiesService.getStringOrDefault("ACCOUNT_PROFILE_ID", null)

        return if (accountProfileId.isNullOrBlank()) {
            chain.proceed(request.newBuilder().build())
        } else {
            chain.proceed(request.newBuilder()
                .header("x-pfu-account-profile-id", accountProfileId)
                .build())
        }
    }
}
