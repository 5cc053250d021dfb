/*
 * Builds an OkHttpClient from three collaborators. The authenticator answers auth challenges, the
 * application interceptor sees each call once, and a network interceptor sets the User-Agent on
 * every request that goes onto the wire.
 */
package app.network4

import app.network2.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

internal object HttpClientProvider {

    fun createOkHttpClient(
        tokenAuthenticator: Authenticator,
        qubExpiredTokenInterceptor: Interceptor,
        userAgentBuilder: UserAgentBuilder,
    ): OkHttpClient {
        return OkHttpClient()
            .newBuilder()
            .authenticator(tokenAuthenticator)
            .addInterceptor(qubExpiredTokenInterceptor)
            .addNetworkInterceptor { chain -> userAgentBuilder.addUserAgentHeader(chain) }
            .build()

    }

    /**
     * As a network interceptor this runs after OkHttp adds its default headers, so header()
     * replaces any User-Agent with the value from build(), including on retries and redirects.
     */
    private fun UserAgentBuilder.addUserAgentHeader(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .header("User-Agent", build())
            .build()
        return chain.proceed(newRequest)
    }
}
