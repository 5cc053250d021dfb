/*
 * Builds Retrofit instances that parse JSON with Moshi over a new OkHttp client. The whole-call
 * timeout defaults to 30 seconds, and createMetricsRetrofit applies this setup to a fixed metrics
 * base URL.
 */
package network

import moshi.MoshiProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory(private val moshiBuilder: MoshiProvider) {
    private fun createRetrofit(baseUrl: String, timeoutInSeconds: Long = 30): Retrofit {
        // callTimeout limits the entire call, including connecting, redirects and reading the
        // body, so any call still running after timeoutInSeconds fails.
        val httpClientBuilder = OkHttpClient().newBuilder().callTimeout(timeoutInSeconds, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClientBuilder.build())

            .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
            .build()
    }



    fun createMetricsRetrofit(): Retrofit {
        return createRetrofit("https://metrics.brightcove.com/v2/")
    }

    companion object {

    }
}
