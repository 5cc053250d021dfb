/*
 * Builds a standalone Retrofit instance on its own OkHttp client, with a 10 second call timeout,
 * Moshi conversion and a network interceptor that sets x-api-key and User-Agent. It has no cache,
 * authenticator or token handling. Each buildRetrofit call creates a new client.
 */
package app.network3

import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory(
    private val moshiBuilder: MoshiBuilder,
    private val userAgentBuilder: UserAgentBuilder,
) {
    /**
     * As a network interceptor it runs for every network request, redirects and retries included.
     * header() replaces any value already present.
     */
    private val userAgentInterceptor = Interceptor { chain ->
        val request =
            chain.request()
                .newBuilder()
                .header("x-api-key", "YOUR_API_KEY")
                .header("User-Agent", userAgentBuilder.build())
                .build()
        chain.proceed(request)
    }

    fun buildRetrofit(): Retrofit {
        val builder =
            OkHttpClient()
                .newBuilder()
                .callTimeout(10L, TimeUnit.SECONDS)
                .addNetworkInterceptor(userAgentInterceptor)

        return Retrofit.Builder()
            .baseUrl(System.getProperty("qub.config.baseUrl", "https://api.media.example/mobile-service/v1/"))
            .client(builder.build())
            .addConverterFactory(
                MoshiConverterFactory.create(moshiBuilder.build()),
            ).build()
    }
}
