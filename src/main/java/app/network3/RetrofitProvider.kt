/*
 * Builds Retrofit instances for the app's services, each on its own OkHttp client set up by
 * createRetrofit, and all sharing one disk cache. A request passes the application interceptors in
 * the order they were added: connectivity with platform headers, then the token, then the optional
 * per-service x-api-key interceptor, then the API key and account profile interceptors. After that
 * come the cache and the network User-Agent interceptor, and a 401 response goes to the
 * authenticator. The create methods differ only in which configService section supplies the base
 * URL, in the call timeout, and in whether a service key header is added.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import app.config.ConfigProvider
import app.network2.ConnectivityChecker
import app.network2.MoshiBuilder
import app.network2.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * apiKeyInterceptor and accountProfileInterceptor are optional and skipped when null.
 * platformHeaderName becomes the x-pfu-platform value.
 */
class RetrofitProvider(
    private val context: Context,
    private val connectivityManager: ConnectivityManager,
    private val configService: ConfigProvider,
    private val authenticator: Authenticator,
    private val tokenInterceptor: Interceptor,
    private val apiKeyInterceptor: Interceptor? = null,
    private val accountProfileInterceptor: Interceptor? = null,
    private val moshiBuilder: MoshiBuilder,
    private val userAgentBuilder: UserAgentBuilder,
    private val connectivityChecker: ConnectivityChecker,
    private val platformHeaderName: String = "ANDROID",
) {

    /**
     * timeoutInSeconds sets OkHttp's callTimeout, which bounds the whole call: connecting,
     * redirects, retries and reading the body. Each call builds a new client, so the returned
     * Retrofit instances share the cache but not connection pools.
     */
    fun createRetrofit(
        baseUrl: String,
        timeoutInSeconds: Long = 30L,
        cdsHeaderInterceptor: Interceptor? = null,
    ): Retrofit {
        val cacheSize = 10 * 1024 * 1024L // 10 MB
        // Every client built here shares one cache in the cacheDir with a 10 MB limit (10 * 1024 * 1024
        // = 10,485,760 bytes).
        val myCache = cacheFor(context, cacheSize)

        // addInterceptor order is the order requests pass through. The connectivity check runs
        // first, so an offline call fails before any token refresh and even when a cached response
        // exists.
        val okHttpClientBuilder = OkHttpClient()
            .newBuilder()
            .cache(myCache)
            .callTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .authenticator(authenticator)
            .addInterceptor(
                ConnectivityInterceptor(
                    connectivityManager,
                    configService,
                    connectivityChecker,
                    platformHeaderName
                )
            )
            .addInterceptor(tokenInterceptor)
            .addNetworkInterceptor(object : Interceptor {
                // Network interceptors run only when a request actually goes to the network. They
                // are skipped for cache hits and run again for each redirect or retry.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request =
                        chain.request()
                            .newBuilder()
                            .header("User-Agent", userAgentBuilder.build())
                            .build()
                    return chain.proceed(request)
                }
            })

        // Add CDS header interceptor if provided
        cdsHeaderInterceptor?.let {
            // Added after the token interceptor and before apiKeyInterceptor. An ApiKeyInterceptor
            // passed as apiKeyInterceptor then finds this service key and leaves it in place.
            okHttpClientBuilder.addInterceptor(it)
        }

        // Add API key interceptor if provided
        apiKeyInterceptor?.let {
            okHttpClientBuilder.addInterceptor(it)
        }

        // Add Account Profile ID interceptor if provided
        accountProfileInterceptor?.let {
            okHttpClientBuilder.addInterceptor(it)
        }

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientBuilder.build())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    moshiBuilder.build()
                )
            )

        return retrofitBuilder.build()
    }

    /**
     * Uses configService.getPlaybackConfig() and adds x-api-key interceptor
     */
    fun createDefaultRetrofit(): Retrofit {
        // The config object is read once here. The header lambda keeps using its apiKey for the
        // life of the client, and header() replaces any x-api-key already on the request.
        val cdsConfig = configService.playbackConfig
        return createRetrofit(
            baseUrl = cdsConfig.url,
            timeoutInSeconds = 30L,
            cdsHeaderInterceptor = { chain ->
                val request = chain.request()
                    .newBuilder()
                    .header("x-api-key", cdsConfig.apiKey)
                    .build()
                chain.proceed(request)
            }
        )
    }

    /**
     * Uses configService.getAuthConfig().url as baseUrl
     */
    fun createAuthRetrofit(): Retrofit {
        // No service key interceptor is passed, so x-api-key comes only from apiKeyInterceptor, if
        // one is set.
        val authConfig = configService.authConfig
        return createRetrofit(
            baseUrl = authConfig.url,
            timeoutInSeconds = 30L
        )
    }

    /**
     * Uses configService.getNotifications().playbackUrl with a 2 second timeout
     */
    fun createPlaybackRetrofit(): Retrofit {
        // The base URL comes from notifications.progressServiceUrl. The 2 second call timeout ends
        // the whole call, body read and retries included.
        val cdsConfig = configService.notifications
        return createRetrofit(
            baseUrl = cdsConfig.progressServiceUrl,
            timeoutInSeconds = 2L,
            cdsHeaderInterceptor = null
        )
    }

    /**
     * Uses configService.getNotifications().playbackUrl with no timeout (0L)
     */
    fun createPlaybackRetrofitNoTimeout(): Retrofit {
        val cdsConfig = configService.notifications
        return createRetrofit(
            baseUrl = cdsConfig.progressServiceUrl,
            timeoutInSeconds = 0L,
            cdsHeaderInterceptor = null
        )
    }

    /**
     * Uses configService.getNotifications().catalogUrl with no timeout (0L)
     */
    fun createCatalogRetrofit(): Retrofit {
        // The base URL comes from notifications.libraryServiceUrl.
        val notificationsConfig = configService.notifications
        return createRetrofit(
            baseUrl = notificationsConfig.libraryServiceUrl,
            timeoutInSeconds = 0L,
            cdsHeaderInterceptor = null
        )
    }

    /**
     * Uses configService.getFeatureFlags() with url, apiKey and timeout=10L
     */
    fun createMarketRetrofit(): Retrofit {
        // Uses the same featureFlags URL and key as createStoreRetrofit; only the 10 second
        // timeout differs.
        val cdsConfig = configService.featureFlags
        return createRetrofit(
            baseUrl = cdsConfig.url,
            timeoutInSeconds = 10L,
            cdsHeaderInterceptor = { chain ->
                val request = chain.request()
                    .newBuilder()
                    .header("x-api-key", cdsConfig.apiKey)
                    .build()
                chain.proceed(request)
            }
        )
    }

    /**
     * Uses configService.getFeatureFlags() with url and apiKey
     */
    fun createStoreRetrofit(): Retrofit {
        // Differs from createMarketRetrofit only in its 30 second timeout.
        val cdsConfig = configService.featureFlags
        return createRetrofit(
            baseUrl = cdsConfig.url,
            timeoutInSeconds = 30L,
            cdsHeaderInterceptor = { chain ->
                val request = chain.request()
                    .newBuilder()
                    .header("x-api-key", cdsConfig.apiKey)
                    .build()
                chain.proceed(request)
            }
        )
    }

    /**
     * Uses configService.getPromotions() with url, apiKey and no timeout (0L)
     */
    fun createTvRetrofit(): Retrofit {
        // The promotions config supplies both the base URL and the key sent as x-api-key.
        val cdsConfig = configService.promotions
        return createRetrofit(
            baseUrl = cdsConfig.url,
            timeoutInSeconds = 0L,
            cdsHeaderInterceptor = { chain ->
                val request = chain.request()
                    .newBuilder()
                    .header("x-api-key", cdsConfig.apiKey)
                    .build()
                chain.proceed(request)
            }
        )
    }

    /**
     * Uses configService.getHelpConfig().url as baseUrl
     */
    fun createProfileRetrofit(): Retrofit {
        val helpConfig = configService.helpConfig
        return createRetrofit(
            baseUrl = helpConfig.url,
            timeoutInSeconds = 30L
        )
    }

    /**
     * Uses configService.getLocalization().url as baseUrl
     */
    fun createSearchRetrofit(): Retrofit {
        val localizationConfig = configService.localization
        return createRetrofit(
            baseUrl = localizationConfig.url,
            timeoutInSeconds = 30L
        )
    }

    /**
     * Uses configService.getVideoConfig().url as baseUrl
     */
    fun createWatchRetrofit(): Retrofit {
        val videoConfig = configService.videoConfig
        return createRetrofit(
            baseUrl = videoConfig.url,
            timeoutInSeconds = 30L
        )
    }

    /**
     * Uses configService.getUserConfig().url as baseUrl
     */
    fun createSubscriptionRetrofit(): Retrofit {
        val userConfig = configService.userConfig
        return createRetrofit(
            baseUrl = userConfig.url,
            timeoutInSeconds = 30L
        )
    }

    companion object {
        @Volatile
        private var sharedCache: Cache? = null

        /**
         * size matters only on the first call; later calls get the existing cache whatever size
         * they pass. The cache directory is context.cacheDir itself.
         */
        private fun cacheFor(context: Context, size: Long): Cache =
            sharedCache ?: synchronized(this) {
                sharedCache ?: Cache(context.cacheDir, size).also { sharedCache = it }
            }
    }
}
