package app.playback.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Concurrent-playback back end (config `concurrentPlayback.url`): asks whether one more stream may
 * start for [token] (the channel) and [entitlement] (the permission id). The path and query names
 * are inferred from the method and its arguments. Wrapped in Response so non-2xx replies don't throw.
 */
interface ConcurrentPlaybackService {
    @GET("canStartContent")
    suspend fun canStartContent(
        @Query("token") token: String,
        @Query("entitlement") entitlement: String
    ): Response<ConcurrentPlaybackStatus>
}
