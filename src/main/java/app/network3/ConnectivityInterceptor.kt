/*
 * Fails a request before it goes anywhere when the connectivity check reports no connection.
 * Otherwise it sends the request on with platform and tenant headers. The check runs before the
 * chain proceeds, so nothing further down, the response cache included, is reached while offline.
 */
package app.network3

import android.net.ConnectivityManager
import app.config.ConfigProvider
import app.exception.NetworkException
import app.network2.ConnectivityChecker
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(
    private val connectivityManager: ConnectivityManager,
    private val configService: ConfigProvider,
    private val connectionUtils: ConnectivityChecker,
    private val platformName: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectionUtils.checkConnectivity(connectivityManager)) {
            throw NetworkException()
        }

        return proceedWithPlatformHeaders(chain)
    }

    private fun proceedWithPlatformHeaders(chain: Interceptor.Chain): Response {
        // addHeader appends, so a request that already has either header goes out with both
        // values. The tenant is read from remoteConfig on every request.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("x-pfu-platform", platformName)
                .addHeader("x-pfu-tenant", configService.remoteConfig.tenant)
                .build()
        )
    }

}
