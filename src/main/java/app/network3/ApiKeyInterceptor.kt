/*
 * Makes sure each request carries an x-api-key header, adding a fixed value only when the request
 * has none.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return addApiKey(chain)
    }

    private fun addApiKey(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // headers() returns every value for the name, so any x-api-key set by an earlier
        // interceptor, even an empty one, leaves the request unchanged.
        val apiKeyValue = request.headers("x-api-key")

        return if (apiKeyValue.isNotEmpty()) {
            chain.proceed(request.newBuilder().build())
        } else {
            chain.proceed(request.newBuilder()
                .header("x-api-key", "YOUR_API_KEY")
                .build())
        }
    }
}
