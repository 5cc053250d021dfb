/*
 * Declares the Retrofit call that asks the concurrent-playback service whether a stream may start,
 * and the Moshi-mapped status it answers with.
 */
package app.network.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The concurrent-playback service (config section concurrentPlayback): how many streams of a
 * channel ([token]) and entitlement (permission group) the user has open, against the limit.
 */
interface PrimaryApiClient {
    /**
     * Retrofit hands back the HTTP status and body in a Response, so a non-2xx answer reaches the
     * caller as a value to inspect rather than as a thrown exception.
     */
    @GET("v1/concurrent-playback")
    suspend fun canStartContent(
        @Query("token") token: String,
        @Query("entitlement") entitlement: String,
    ): Response<ConcurrentPlaybackStatus>?
}

/**
 * Answer of the concurrent-playback service: [count] streams open, [limit] allowed, and whether
 * the current stream may resume anyway ([isCanResume]).
 */
@Keep
data class ConcurrentPlaybackStatus(
    val count: Int = 0,
    val limit: Int = 0,
    @Json(name = "canResume") val isCanResume: Boolean = false,
)
